// Stand-in for Minecraft's VoxelShape, so the mod runs here.
package net.minecraft;

// Plain: one box or empty.
public class class_265 {
	private final class_238 box;
	public class_265(class_238 box) { this.box = box; }
	public boolean method_1110() { return box == null; }
	public class_238 method_1107() { if (box == null) throw new UnsupportedOperationException("No bounds for empty shape."); return box; }
}
