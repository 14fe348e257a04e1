// Stand-in for Minecraft's ModelTransformationMode, so the mod runs here.
package net.minecraft;

public enum class_811 {
	field_4322, // FIRST_PERSON_RIGHT_HAND
	field_4317, // GUI
	field_4318, // GROUND
	field_4319 // FIXED
}
