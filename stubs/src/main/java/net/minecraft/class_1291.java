// Stand-in for Minecraft's StatusEffect, so the mod runs here.
package net.minecraft;

public class class_1291 {
	public class_1291(class_4081 category, int color) {}
	public void method_5572(class_1309 entity, int amplifier) {} // applyUpdateEffect
	public boolean method_5552(int duration, int amplifier) { return false; } // canApplyUpdateEffect
	public String toString() { return "StatusEffect[" + class_7923.field_41174.method_10221(this) + "]"; }
}
