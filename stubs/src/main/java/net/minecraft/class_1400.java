// Stand-in for Minecraft's ActiveTargetGoal, so the mod runs here.
package net.minecraft;

import java.util.EnumSet;
import java.util.function.Predicate;

public class class_1400<T extends class_1309> extends class_1405 {
	protected final Class<T> field_6643; // targetClass
	protected final int field_6641; // reciprocalChance
	protected class_1309 field_6644; // targetEntity
	protected class_4051 field_6642; // targetPredicate

	public class_1400(class_1308 mob, Class<T> targetClass, boolean checkVisibility) { this(mob, targetClass, 10, checkVisibility, false, null); }
	/**
	 * checkCanNavigate is ignored; Minecraft's goal passes it on so that targets it cannot reach
	 * are skipped.
	 */
	public class_1400(class_1308 mob, Class<T> targetClass, int reciprocalChance, boolean checkVisibility, boolean checkCanNavigate, Predicate<class_1309> targetPredicate) {
		super(mob);
		this.field_6643 = targetClass;
		this.field_6641 = method_38848(reciprocalChance);
		method_6265(EnumSet.of(class_1352.class_4134.field_18408));
		field_6642 = class_4051.method_36625().method_18418(method_6326()).method_18420(targetPredicate);
		if (!checkVisibility) field_6642.method_36627();
	}
	@Override
	public boolean method_6264() {
		if (field_6641 > 0 && field_6660.method_6051().method_43048(field_6641) != 0) return false;
		method_18415();
		return field_6644 != null;
	}
	// findClosestTarget among entities of the class within follow range
	protected void method_18415() {
		double r = method_6326();
		field_6644 = null;
		double best = Double.MAX_VALUE;
		for (T e : field_6660.method_37908().method_8390(field_6643, field_6660.method_5829().method_1009(r, 4, r), e -> field_6642.method_18419(field_6660, e))) {
			double d = field_6660.method_5858(e);
			if (d < best) { best = d; field_6644 = e; }
		}
	}
	@Override public void method_6269() { field_6660.method_5980(field_6644); super.method_6269(); }
	public void method_24632(class_1309 target) { field_6644 = target; } // setTargetEntity
}
