// Stand-in for Minecraft's Hand, so the mod runs here.
package net.minecraft;

public enum class_1268 {
	field_5808, field_5810; // MAIN_HAND OFF_HAND
}
