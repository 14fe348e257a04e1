// Stand-in for Minecraft's PounceAtTargetGoal, so the mod runs here.
package net.minecraft;

import java.util.EnumSet;

public class class_1359 extends class_1352 {
	private final class_1308 mob;
	private final float velocity;
	private class_1309 target;
	public class_1359(class_1308 mob, float velocity) { this.mob = mob; this.velocity = velocity; method_6265(EnumSet.of(class_1352.class_4134.field_18407, class_1352.class_4134.field_18405)); }
	// pounces at a target 2 to 4 blocks away, now and then
	public boolean method_6264() {
		target = mob.method_5968();
		if (target == null) return false;
		double d = mob.method_5858(target);
		// No on-ground check here; Minecraft's goal pounces only from the ground and continues
		// until landing.
		return d >= 4 && d <= 16 && mob.method_6051().method_43048(method_38848(5)) == 0;
	}
	public boolean method_6266() { return false; }
	public void method_6269() {
		class_243 d = new class_243(target.method_23317() - mob.method_23317(), 0, target.method_23321() - mob.method_23321());
		if (d.method_1027() > 1e-7) d = d.method_1029().method_1021(0.4);
		mob.method_18800(d.field_1352, velocity, d.field_1350);
	}
}
