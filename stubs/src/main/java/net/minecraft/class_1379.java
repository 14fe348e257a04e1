// Stand-in for Minecraft's WanderAroundGoal, so the mod runs here.
package net.minecraft;

import java.util.EnumSet;

public class class_1379 extends class_1352 {
	protected final class_1314 field_6566; // mob
	protected final double field_6567; // speed
	private double x, y, z;
	public class_1379(class_1314 mob, double speed) { this.field_6566 = mob; this.field_6567 = speed; method_6265(EnumSet.of(class_1352.class_4134.field_18405)); }
	// once in a while, walks to a random spot up to 10 blocks away on the same height
	public boolean method_6264() {
		if (field_6566.method_6051().method_43048(method_38848(120)) != 0) return false;
		x = field_6566.method_23317() + field_6566.method_6051().method_43048(21) - 10;
		y = field_6566.method_23318();
		z = field_6566.method_23321() + field_6566.method_6051().method_43048(21) - 10;
		return true;
	}
	public boolean method_6266() { return !field_6566.method_5942().method_6357(); }
	public void method_6269() { field_6566.method_5942().method_6337(x, y, z, field_6567); }
	public void method_6270() { field_6566.method_5942().method_6340(); }
}
