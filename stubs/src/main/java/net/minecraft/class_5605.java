// Stand-in for Minecraft's Dilation, so the mod runs here.
package net.minecraft;

public class class_5605 {
	public static final class_5605 field_27715 = new class_5605(0.0F); // NONE
	final float radiusX, radiusY, radiusZ;

	public class_5605(float radius) { this(radius, radius, radius); }

	public class_5605(float x, float y, float z) { radiusX = x; radiusY = y; radiusZ = z; }
}
