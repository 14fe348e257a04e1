// Stand-in for Minecraft's ActionResult, so the mod runs here.
package net.minecraft;

public enum class_1269 {
	field_5812, field_5814, field_5811; // SUCCESS FAIL PASS
}
