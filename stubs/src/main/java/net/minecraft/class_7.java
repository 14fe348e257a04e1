// Stand-in for Minecraft's PathNodeType, so the mod runs here.
package net.minecraft;

public enum class_7 {
	field_9; // WATER
}
