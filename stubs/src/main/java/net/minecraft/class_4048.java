// Stand-in for Minecraft's EntityDimensions, so the mod runs here.
package net.minecraft;

public class class_4048 {
	public final float field_18067, field_18068; // width height
	public final boolean field_18069; // fixed
	public class_4048(float width, float height, boolean fixed) { field_18067 = width; field_18068 = height; field_18069 = fixed; }
	public static class_4048 method_18385(float width, float height) { return new class_4048(width, height, false); }
}
