// Stand-in for Minecraft's BlockRenderType, so the mod runs here.
package net.minecraft;

public enum class_2464 {
	field_11455, field_11458, field_11456
}
