// Stand-in for Minecraft's Formatting, so the mod runs here.
package net.minecraft;

public enum class_124 {
	field_1061, field_1065, field_1075;
}
