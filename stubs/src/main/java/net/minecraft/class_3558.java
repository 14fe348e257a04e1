// Stand-in for Minecraft's ChunkLightProvider, so the mod runs here.
package net.minecraft;

// Plain block light: the luminance at the position, or a neighbour's luminance minus one.
public class class_3558 {
	protected final class_1937 world;
	public class_3558(class_1937 world) { this.world = world; }
	// mixin target (ChunkLightProviderMixin "getLightLevel")
	public int method_15543(class_2338 pos) {
		int light = world.method_8320(pos).method_26213();
		for (class_2350 d : class_2350.values()) light = Math.max(light, world.method_8320(pos.method_10093(d)).method_26213() - 1);
		return light;
	}
}
