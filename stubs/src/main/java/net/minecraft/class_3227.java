// Stand-in for Minecraft's ServerLightingProvider, so the mod runs here.
package net.minecraft;

public class class_3227 extends class_3568 {
	public class_3227(class_3218 world) { super(world); }
}
