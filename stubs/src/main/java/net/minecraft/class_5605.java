// Stand-in for Minecraft's Dilation, so the mod runs here.
package net.minecraft;

public class class_5605 {
	final float radiusX, radiusY, radiusZ;

	public class_5605(float radius) { this(radius, radius, radius); }

	public class_5605(float x, float y, float z) { radiusX = x; radiusY = y; radiusZ = z; }
}
