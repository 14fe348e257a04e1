// Stand-in for Minecraft's LootContextParameters, so the mod runs here.
package net.minecraft;

public class class_181 {
	public static final class_169<class_1297> field_1226 = new class_169<>(new class_2960("this_entity")); // THIS_ENTITY
	public static final class_169<class_243> field_24424 = new class_169<>(new class_2960("origin")); // ORIGIN
	public static final class_169<class_1799> field_1229 = new class_169<>(new class_2960("tool")); // TOOL
}
