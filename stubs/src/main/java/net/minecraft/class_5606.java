// Stand-in for Minecraft's ModelPartBuilder, so the mod runs here: collects cuboid definitions.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_5606 {
	final List<Cuboid> cuboids = new ArrayList<>();
	private int u, v;

	record Cuboid(int u, int v, float x, float y, float z, float sizeX, float sizeY, float sizeZ, class_5605 dilation) {}

	public static class_5606 method_32108() { return new class_5606(); } // create

	public class_5606 method_32101(int u, int v) { this.u = u; this.v = v; return this; } // uv

	public class_5606 method_32098(float x, float y, float z, float sizeX, float sizeY, float sizeZ, class_5605 extra) { // cuboid
		cuboids.add(new Cuboid(u, v, x, y, z, sizeX, sizeY, sizeZ, extra));
		return this;
	}
}
