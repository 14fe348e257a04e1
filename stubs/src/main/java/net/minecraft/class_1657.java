// Stand-in for Minecraft's PlayerEntity, so the mod runs here.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;

public class class_1657 extends class_1309 {
	private final String name;
	private final class_1661 inventory = new class_1661(this);
	public class_1703 field_7512 = new class_1703(); // currentScreenHandler
	public final List<class_2561> messages = new ArrayList<>(); // every message the player was sent, in order
	public boolean creative, spectator, sneaking;

	public class_1657(class_1937 world, String name) { this(world, UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes()), name); }
	public class_1657(class_1937 world, UUID uuid, String name) {
		super(class_1299.field_6097, world);
		this.name = name;
		this.uuid = uuid;
	}

	public static class_5132.class_5133 method_7295() { return class_1309.method_26827().method_26868(class_5134.field_23721, 1.0).method_26868(class_5134.field_23719, 0.1); } // createPlayerAttributes
	/**
	 * Always 1.62 here, while Minecraft lowers a player's eyes when crouching, swimming or
	 * gliding.
	 */
	@Override protected float method_18394(class_4050 pose, class_4048 dimensions) { return 1.62F; } // standing eye height
	@Override public class_2561 method_5477() { return class_2561.method_43470(name); }
	public class_1661 method_31548() { return inventory; }
	public boolean method_7337() { return creative; }
	@Override public boolean method_7325() { return spectator; }
	@Override public boolean method_5715() { return sneaking; }
	@Override public class_3419 method_5634() { return class_3419.field_15248; } // players
	public void method_7353(class_2561 message, boolean overlay) { messages.add(message); } // sendMessage
	@Override public void method_43496(class_2561 message) { messages.add(message); }
	@Override protected void method_6108() {} // the dead player stays until respawned

	@Override public class_1799 method_5998(class_1268 hand) { return hand == class_1268.field_5808 ? inventory.method_7391() : inventory.field_7544.get(0); }
	@Override public void method_6122(class_1268 hand, class_1799 stack) {
		if (hand == class_1268.field_5808) inventory.field_7547.set(inventory.field_7545, stack); else inventory.field_7544.set(0, stack);
	}

	// attack: AttackEntityCallback first; on PASS the target takes the attack damage attribute
	public void method_7324(class_1297 target) {
		if (AttackEntityCallback.EVENT.invoker().interact(this, method_37908(), class_1268.field_5808, target, new class_3966(target)) != class_1269.field_5811) return;
		// Damage is only the attack damage attribute here, with no attack cooldown, critical hit
		// or enchantment bonus as in Minecraft.
		target.method_5643(method_48923().method_48802(this), (float) method_26825(class_5134.field_23721));
	}
	// use of the stack in the hand (what the game does on a right click in the air)
	public class_1271<class_1799> useItem(class_1268 hand) {
		class_1271<class_1799> r = method_5998(hand).method_7913(method_37908(), this, hand);
		if (r.method_5466() != method_5998(hand)) method_6122(hand, r.method_5466());
		return r;
	}

	@Override
	public void method_5773() {
		super.method_5773();
		inventory.method_7381();
	}
	@Override
	protected void method_5652(class_2487 nbt) {
		super.method_5652(nbt);
		// Only the selected slot is saved here; Minecraft also writes the inventory contents,
		// experience and more.
		nbt.method_10569("SelectedItemSlot", inventory.field_7545);
	}
	@Override
	protected void method_5749(class_2487 nbt) {
		super.method_5749(nbt);
		inventory.field_7545 = nbt.method_10550("SelectedItemSlot");
	}
}
