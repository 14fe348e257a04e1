// Stand-in for Minecraft's LookAroundGoal, so the mod runs here.
package net.minecraft;

import java.util.EnumSet;

public class class_1376 extends class_1352 {
	private final class_1308 mob;
	private double dx, dz;
	private int lookTime;
	public class_1376(class_1308 mob) { this.mob = mob; method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406)); }
	public boolean method_6264() { return mob.method_6051().method_43057() < 0.02F; }
	public boolean method_6266() { return lookTime >= 0; }
	public void method_6269() {
		double a = Math.PI * 2 * mob.method_6051().method_43058();
		dx = Math.cos(a); dz = Math.sin(a);
		lookTime = 20 + mob.method_6051().method_43048(20);
	}
	public boolean method_38846() { return true; }
	public void method_6268() { lookTime--; mob.method_5988().method_20248(mob.method_23317() + dx, mob.method_23320(), mob.method_23321() + dz); }
}
