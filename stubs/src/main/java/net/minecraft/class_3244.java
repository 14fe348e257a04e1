// Stand-in for Minecraft's ServerPlayNetworkHandler, so the mod runs here.
package net.minecraft;

public class class_3244 {
	public void method_14372() {} // syncWithPlayerPosition
}
