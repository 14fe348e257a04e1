// Stand-in for Minecraft's EntityPose, so the mod runs here.
package net.minecraft;

public enum class_4050 {
	field_18076, field_18077, field_18078, field_18079, field_18080, field_18081; // STANDING FALL_FLYING SLEEPING SWIMMING SPIN_ATTACK CROUCHING
}
