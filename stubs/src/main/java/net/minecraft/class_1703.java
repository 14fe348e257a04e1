// Stand-in for Minecraft's ScreenHandler, so the mod runs here.
package net.minecraft;

public class class_1703 {
	public int field_7763; // revision: counts content syncs
	public void method_7623() { field_7763++; } // sendContentUpdates
}
