// Stand-in for Minecraft's StatusEffectInstance, so the mod runs here.
package net.minecraft;

public class class_1293 {
	private final class_1291 type;
	private int duration;
	private final int amplifier;

	public class_1293(class_1291 type, int duration) { this(type, duration, 0); }
	public class_1293(class_1291 type, int duration, int amplifier) { this(type, duration, amplifier, false, true, true); }
	public class_1293(class_1291 type, int duration, int amplifier, boolean ambient, boolean showParticles, boolean showIcon) {
		this.type = type; this.duration = duration; this.amplifier = amplifier;
	}

	public class_1291 method_5579() { return type; }
	public int method_5584() { return duration; }
	// upgrade: a higher amplifier, or the same one lasting longer, replaces this one
	boolean method_5590(class_1293 that) { return that.amplifier > amplifier || that.amplifier == amplifier && that.duration > duration; }
	// update: applies the effect when its type allows, then counts down; false once run out
	public boolean method_5585(class_1309 entity) {
		if (duration > 0) {
			if (type.method_5552(duration, amplifier)) type.method_5572(entity, amplifier);
			duration--;
		}
		return duration > 0;
	}
	public String toString() { return type + " x " + (amplifier + 1) + ", Duration: " + duration; }
}
