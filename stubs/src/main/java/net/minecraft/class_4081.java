// Stand-in for Minecraft's StatusEffectCategory, so the mod runs here.
package net.minecraft;

public enum class_4081 {
	field_18272; // HARMFUL
}
