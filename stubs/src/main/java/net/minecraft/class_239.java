// Stand-in for Minecraft's HitResult, so the mod runs here.
package net.minecraft;

public abstract class class_239 {
	public abstract class_240 method_17783();

	// Type
	public enum class_240 {
		field_1333, field_1332, field_1331 // MISS, BLOCK, ENTITY
	}
}
