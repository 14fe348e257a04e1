// Stand-in for Minecraft's ServerChunkManager, so the mod runs here.
package net.minecraft;

/**
 * Empty here; the game sends this change to players.
 */
public class class_3215 extends class_2802 {
	public final class_3898 field_17254;
	private final class_2794 chunkGenerator = new class_2794();
	public class_3215(class_3218 world) {
		super(world);
		this.lightingProvider = new class_3227(world);
		this.field_17254 = new class_3898(world);
	}
	public class_3227 method_17293() { return (class_3227) lightingProvider; }
	public class_2794 method_12129() { return chunkGenerator; }
	public void method_14128(class_2338 pos) {} // markForUpdate
}
