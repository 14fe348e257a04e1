// Stand-in for Minecraft's Chunk, so the mod runs here.
package net.minecraft;

// A view of its world's block storage (the world keys its chunks by position).
public class class_2791 implements class_1922 {
	protected final class_1937 world;
	public class_2791(class_1937 world) { this.world = world; }
	public class_2680 method_8320(class_2338 p) { return world.method_8320(p); }
	public class_2586 method_8321(class_2338 p) { return world.method_8321(p); }
}
