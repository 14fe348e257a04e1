// Stand-in for Minecraft's Item, so the mod runs here.
package net.minecraft;

public class class_1792 implements class_1935 {
	private final int maxDamage;
	public class_1792(class_1793 settings) { this.maxDamage = settings.maxDamage; }
	@Override public class_1792 method_8389() { return this; }
	public int method_7841() { return maxDamage; } // getMaxDamage
	public boolean method_7846() { return maxDamage > 0; } // isDamageable
	public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) { return class_1271.method_22430(user.method_5998(hand)); } // use
	public class_1269 method_7884(class_1750 context) { return class_1269.field_5811; } // useOnBlock
	public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {} // inventoryTick
	public String toString() { class_2960 id = class_7923.field_41178.method_10221(this); return id == null ? getClass().getSimpleName() : id.method_12832(); }

	// Settings
	public static class class_1793 {
		int maxDamage;
		/**
		 * The count is ignored here, while Minecraft's setting fixes the item's maximum stack
		 * size.
		 */
		public class_1793 method_7889(int maxCount) { return this; } // maxCount
		public class_1793 method_7895(int maxDamage) { this.maxDamage = maxDamage; return this; } // maxDamage
		public class_1793 method_7898(int maxDamage) { return this.maxDamage == 0 ? method_7895(maxDamage) : this; } // maxDamageIfAbsent
	}
}
