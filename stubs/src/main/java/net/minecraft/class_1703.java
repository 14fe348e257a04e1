// Stand-in for Minecraft's ScreenHandler, so the mod runs here.
package net.minecraft;

public class class_1703 {
	public void method_7623() {} // sendContentUpdates
}
