// Stand-in for Minecraft's ItemStack, so the mod runs here.
package net.minecraft;

import java.util.function.Consumer;

public final class class_1799 {
	public static final class_1799 field_8037 = new class_1799((class_1935) null, 0); // EMPTY
	private final class_1792 item;
	private int count;
	private class_2487 nbt;

	public class_1799(class_1935 item) { this(item, 1); }
	public class_1799(class_1935 item, int count) { this.item = item == null ? null : item.method_8389(); this.count = count; }

	public class_1792 method_7909() { return item == null ? class_1802.field_8162 : item; } // getItem
	public boolean method_7960() { return item == null || item == class_1802.field_8162 || count <= 0; } // isEmpty
	public boolean method_31574(class_1792 item) { return method_7909() == item; } // isOf
	public int method_7947() { return method_7960() ? 0 : count; }
	public void method_7934(int amount) { count -= amount; } // decrement

	// NBT
	public boolean method_7985() { return nbt != null; } // hasNbt
	public class_2487 method_7969() { return nbt; } // getNbt
	public class_2487 method_7948() { if (nbt == null) nbt = new class_2487(); return nbt; } // getOrCreateNbt

	// damage, kept in the NBT like the game
	public boolean method_7963() { return !method_7960() && method_7909().method_7846(); } // isDamageable
	public int method_7919() { return nbt == null ? 0 : nbt.method_10550("Damage"); }
	public void method_7974(int damage) { method_7948().method_10569("Damage", Math.max(0, damage)); }
	public int method_7936() { return method_7909().method_7841(); } // getMaxDamage
	public <T extends class_1309> void method_7956(int amount, T entity, Consumer<T> breakCallback) { // damage
		// No Unbreaking check here, so every call adds the full amount, unlike Minecraft.
		if (!method_7963() || entity instanceof class_1657 p && p.method_7337()) return;
		int d = method_7919() + amount;
		method_7974(d);
		if (d >= method_7936()) { breakCallback.accept(entity); method_7934(1); method_7974(0); }
	}

	// enchantments: id -> level in the "Enchantments" compound
	public void method_7978(class_1887 enchantment, int level) {
		class_2487 e = method_7948().method_10562("Enchantments");
		// Kept as a compound from id to level here, while Minecraft stores a list of compounds
		// with id and lvl entries.
		e.method_10569(String.valueOf(class_1887.id(enchantment)), level);
		method_7948().method_10566("Enchantments", e);
	}

	public void method_7917(class_1937 world, class_1297 entity, int slot, boolean selected) { if (!method_7960()) item.method_7888(this, world, entity, slot, selected); } // inventoryTick
	public class_1271<class_1799> method_7913(class_1937 world, class_1657 user, class_1268 hand) { return method_7909().method_7836(world, user, hand); } // use
	public String toString() { return method_7947() + " " + method_7909(); }
}
