// Stand-in for Minecraft's EntityPose, so the mod runs here.
package net.minecraft;

public enum class_4050 {
	field_18076; // STANDING
}
