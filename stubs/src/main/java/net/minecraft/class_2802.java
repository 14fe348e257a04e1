// Stand-in for Minecraft's ChunkManager, so the mod runs here.
package net.minecraft;

public class class_2802 {
	protected final class_1937 world;
	protected class_3568 lightingProvider;
	public class_2802(class_1937 world) { this.world = world; this.lightingProvider = new class_3568(world); }
	public boolean method_12123(int cx, int cz) { return world.method_8393(cx, cz); }
	public class_2818 method_21730(int cx, int cz) { return world.method_8393(cx, cz) ? world.method_8497(cx, cz) : null; }
	public class_3568 method_12130() { return lightingProvider; }
}
