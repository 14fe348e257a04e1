// Stand-in for Minecraft's RevengeGoal, so the mod runs here.
package net.minecraft;

import java.util.EnumSet;

public class class_1399 extends class_1405 {
	private int lastAttackedTime;
	/**
	 * noRevengeTypes is ignored; Minecraft's goal never takes revenge on those types.
	 */
	public class_1399(class_1314 mob, Class<?>... noRevengeTypes) { super(mob); method_6265(EnumSet.of(class_1352.class_4134.field_18408)); }
	@Override
	public boolean method_6264() {
		class_1309 a = field_6660.method_6065();
		return a != null && field_6660.method_6117() != lastAttackedTime && class_4051.method_36625().method_36627().method_18419(field_6660, a);
	}
	@Override
	public void method_6269() {
		field_6660.method_5980(field_6660.method_6065());
		field_6664 = field_6660.method_5968();
		lastAttackedTime = field_6660.method_6117();
		super.method_6269();
	}
}
