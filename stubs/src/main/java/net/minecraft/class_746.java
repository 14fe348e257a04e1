// Stand-in for Minecraft's ClientPlayerEntity, so the mod runs here: the camera body in the client world, copying the server player.
package net.minecraft;

public class class_746 extends class_1657 {
	public final class_3222 source;

	public class_746(class_638 world, class_3222 source) {
		super(world, source.method_5667(), source.method_5477().getString()); // one player: the server's UUID and name
		this.source = source;
		follow();
	}

	// Takes the server player's position, rotation and velocity (the stand-in's stand-in for position packets).
	public void follow() {
		method_5814(source.method_23317(), source.method_23318(), source.method_23321());
		method_36456(source.method_36454());
		method_36457(source.method_36455());
		method_18799(source.method_18798());
	}
}
