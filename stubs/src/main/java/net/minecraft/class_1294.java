// Stand-in for Minecraft's StatusEffects, so the mod runs here.
package net.minecraft;

/**
 * Only two effects are registered here; Minecraft registers many more.
 */
public class class_1294 {
	public static final class_1291 field_5909 = register("slowness", new class_1291(class_4081.field_18272, 0x5A6C81));
	public static final class_1291 field_5919 = register("blindness", new class_1291(class_4081.field_18272, 0x1F1F23));
	private static class_1291 register(String id, class_1291 effect) { return class_2378.method_10230(class_7923.field_41174, new class_2960("minecraft", id), effect); }
}
