// Stand-in for Minecraft's LivingEntity, so the mod runs here.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public abstract class class_1309 extends class_1297 {
	private final class_5131 attributes;
	private final Map<class_1291, class_1293> effects = new HashMap<>();
	private float health;
	public int field_6235; // hurtTime
	public int field_6213; // deathTime
	public boolean field_6282; // jumping
	public final class_8080 field_42108 = new class_8080(); // limbAnimator
	protected boolean field_6272; // dead
	private class_1309 attacker;
	private int lastAttackedTime;
	private final class_1799[] hands = { class_1799.field_8037, class_1799.field_8037 };

	protected class_1309(class_1299<? extends class_1309> type, class_1937 world) {
		super(type, world);
		attributes = new class_5131(class_5135.method_26873(type));
		health = method_6063();
	}

	public static class_5132.class_5133 method_26827() { // createLivingAttributes
		return class_5132.method_26861().method_26867(class_5134.field_23716).method_26867(class_5134.field_23719).method_26867(class_5134.field_23724);
	}

	@Override protected void method_5693() {}
	/**
	 * Only health is saved and read; Minecraft's LivingEntity also stores effects, attributes and
	 * hurt and death times.
	 */
	@Override protected void method_5652(class_2487 nbt) { nbt.method_10548("Health", health); }
	@Override protected void method_5749(class_2487 nbt) { if (nbt.method_10545("Health")) health = nbt.method_10583("Health"); }
	protected class_3414 method_6011(class_1282 source) { return null; } // getHurtSound
	protected class_3414 method_6002() { return null; } // getDeathSound

	// health
	public float method_6032() { return health; }
	public void method_6033(float health) { this.health = Math.max(0, Math.min(health, method_6063())); }
	public float method_6063() { return (float) method_26825(class_5134.field_23716); }
	public boolean method_29504() { return health <= 0; } // isDead
	@Override public boolean method_5805() { return !method_31481() && health > 0; }

	// attributes
	public class_1324 method_5996(class_1320 attribute) { return attributes.method_26842(attribute); }
	public double method_26825(class_1320 attribute) { return attributes.method_26852(attribute); }

	// status effects
	public boolean method_6092(class_1293 effect) { return method_37222(effect, null); }
	/**
	 * Always returns true, even when the old effect is kept; Minecraft's LivingEntity returns
	 * false then.
	 */
	public boolean method_37222(class_1293 effect, class_1297 source) { // addStatusEffect
		class_1293 old = effects.get(effect.method_5579());
		if (old == null || old.method_5590(effect)) effects.put(effect.method_5579(), effect);
		return true;
	}
	public boolean method_6016(class_1291 type) { return effects.remove(type) != null; } // removeStatusEffect
	public boolean method_6059(class_1291 type) { return effects.containsKey(type); }
	public class_1293 method_6112(class_1291 type) { return effects.get(type); }
	protected void method_6050() { // tickStatusEffects: count down, apply when allowed, drop finished
		for (Iterator<class_1293> it = new ArrayList<>(effects.values()).iterator(); it.hasNext(); ) {
			class_1293 e = it.next();
			if (!e.method_5585(this)) effects.remove(e.method_5579(), e);
		}
	}

	// damage
	public class_1309 method_6065() { return attacker; } // getAttacker
	public void method_6015(class_1309 attacker) { this.attacker = attacker; lastAttackedTime = field_6012; } // setAttacker
	public int method_6117() { return lastAttackedTime; } // getLastAttackedTime
	@Override
	public boolean method_5643(class_1282 source, float amount) { // damage
		// No armor, blocking or invulnerability window after a hit, unlike Minecraft's
		// LivingEntity, where a hit in that window counts only its excess damage.
		if (method_37908().field_9236 || method_29504() || method_31481()) return false;
		if (source.method_5529() instanceof class_1309 a) method_6015(a);
		method_6033(health - amount);
		field_6235 = 10;
		method_48922(source);
		class_3414 sound = method_29504() ? method_6002() : method_6011(source);
		if (sound != null) method_5783(sound, 1.0F, 1.0F);
		if (method_29504()) method_6078(source);
		return true;
	}
	public void method_48922(class_1282 source) {} // onDamaged
	public void method_6078(class_1282 source) { // onDeath
		if (field_6272) return;
		field_6272 = true;
		if (!method_37908().field_9236) method_6099(source, 0, true);
	}
	protected void method_6099(class_1282 source, int lootingMultiplier, boolean allowDrops) {} // dropEquipment
	// teleport: lands on the first solid block at or below the spot; false when there is none
	public boolean method_6082(double x, double y, double z, boolean particleEffects) {
		class_1937 world = method_37908();
		class_2338 pos = class_2338.method_49637(x, y, z);
		while (pos.method_10264() > world.method_31607() && world.method_8320(pos.method_10074()).method_26215()) pos = pos.method_10074();
		// Minecraft's version also refuses a spot without room for the entity or with fluid; this
		// stub does not check.
		if (world.method_8320(pos.method_10074()).method_26215()) return false;
		method_20620(x, pos.method_10264(), z);
		return true;
	}
	public void method_20236(class_1268 hand) {} // sendToolBreakStatus
	public boolean method_6057(class_1297 e) { // canSee: same world and within 128 blocks
		// No line-of-sight raycast; Minecraft's LivingEntity also needs a clear view between the
		// eyes.
		return e.method_37908() == method_37908() && method_5858(e) < 128 * 128;
	}

	// hands
	public class_1799 method_5998(class_1268 hand) { return hands[hand.ordinal()]; }
	public void method_6122(class_1268 hand, class_1799 stack) { hands[hand.ordinal()] = stack; }
	public class_1799 method_6047() { return method_5998(class_1268.field_5808); }
	public class_1799 method_6079() { return method_5998(class_1268.field_5810); }
	public void method_6104(class_1268 hand) {} // swingHand
	protected void method_48565(float posDelta) { field_42108.method_48568(Math.min(posDelta * 4.0F, 1.0F), 0.4F); } // updateLimbs

	// tick
	@Override
	public void method_5773() {
		super.method_5773();
		method_6007();
		method_48565((float) Math.sqrt(method_5649(field_6014, method_23318(), field_5969)));
	}
	@Override
	public void method_5670() {
		super.method_5670();
		if (field_6235 > 0) field_6235--;
		if (method_29504() && ++field_6213 >= 20) method_6108();
		method_6050();
	}
	public void method_6007() { // tickMovement: no gravity; height kept, horizontal drag
		class_243 v = method_18798();
		method_18800(v.field_1352 * 0.91, 0, v.field_1350 * 0.91);
	}
	protected void method_6108() { method_31472(); } // updatePostDeath
}
