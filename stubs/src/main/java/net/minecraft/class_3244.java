// Stand-in for Minecraft's ServerPlayNetworkHandler, so the mod runs here.
package net.minecraft;

public class class_3244 {
	public final class_3222 field_14140; // player
	public class_3244(class_3222 player) { this.field_14140 = player; }
	public void method_14372() {} // syncWithPlayerPosition
}
