// Stand-in for Minecraft's StatusEffect, so the mod runs here.
package net.minecraft;

public class class_1291 {
	private final class_4081 category;
	private final int color;
	public class_1291(class_4081 category, int color) { this.category = category; this.color = color; }
	public void method_5572(class_1309 entity, int amplifier) {} // applyUpdateEffect
	public boolean method_5552(int duration, int amplifier) { return false; } // canApplyUpdateEffect
	public class_4081 method_18792() { return category; }
	public int method_5556() { return color; }
	public boolean method_5561() { return false; } // isInstant
	public String toString() { return "StatusEffect[" + class_7923.field_41174.method_10221(this) + "]"; }
}
