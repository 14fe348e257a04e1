// Stand-in for Minecraft's PathNodeType, so the mod runs here.
package net.minecraft;

public enum class_7 {
	field_22, field_7, field_12, field_9, field_14; // BLOCKED OPEN WALKABLE WATER LAVA
}
