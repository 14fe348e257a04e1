// Stand-in for Minecraft's SoundCategory, so the mod runs here.
package net.minecraft;

public enum class_3419 {
	field_15250, field_15252, field_15251, field_15254, field_15248, field_15256; // MASTER WEATHER HOSTILE NEUTRAL PLAYER AMBIENT
}
