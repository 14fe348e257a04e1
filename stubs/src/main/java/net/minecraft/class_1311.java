// Stand-in for Minecraft's SpawnGroup, so the mod runs here.
package net.minecraft;

public enum class_1311 {
	field_17715; // MISC
}
