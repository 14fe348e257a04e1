// Stand-in for Minecraft's TimeHelper, so the mod runs here.
package net.minecraft;

public class class_4802 {
	// seconds -> ticks
	public static class_6019 method_24505(int min, int max) { return class_6019.method_35017(min * 20, max * 20); }
}
