// Stand-in for Minecraft's MathHelper, so the mod runs here.
package net.minecraft;

public class class_3532 {
	public static int method_15357(double v) { return (int) Math.floor(v); }
	public static float method_15363(float v, float min, float max) { return v < min ? min : Math.min(v, max); }
	public static int method_15395(class_5819 r, int min, int max) { return min >= max ? min : r.method_43048(max - min + 1) + min; }
}
