// Stand-in for Minecraft's Chunk, so the mod runs here.
package net.minecraft;

// A view of one 16-wide column of its world's block storage.
public class class_2791 implements class_1922 {
	protected final class_1937 world;
	protected final class_1923 pos;
	public class_2791(class_1937 world, class_1923 pos) { this.world = world; this.pos = pos; }
	public class_2680 method_8320(class_2338 p) { return world.method_8320(p); }
	public class_2586 method_8321(class_2338 p) { return world.method_8321(p); }
	public int method_31607() { return world.method_31607(); }
	public int method_31605() { return world.method_31605(); }
}
