// Stand-in for Minecraft's Items, so the mod runs here.
package net.minecraft;

public class class_1802 {
	public static final class_1792 field_8162 = register("air", new class_1792(new class_1792.class_1793())); // AIR
	public static final class_1792 field_8251 = register("compass", new class_1759(new class_1792.class_1793())); // COMPASS
	/**
	 * A plain item with durability here, not an axe as in Minecraft.
	 */
	public static final class_1792 field_8556 = register("diamond_axe", new class_1792(new class_1792.class_1793().method_7895(1561))); // DIAMOND_AXE
	public static final class_1792 field_17518 = register("carved_pumpkin", new class_1747(class_2246.field_10147, new class_1792.class_1793())); // CARVED_PUMPKIN
	private static class_1792 register(String id, class_1792 item) { return class_2378.method_10230(class_7923.field_41178, new class_2960("minecraft", id), item); }
}
