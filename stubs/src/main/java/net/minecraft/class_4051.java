// Stand-in for Minecraft's TargetPredicate, so the mod runs here.
package net.minecraft;

import java.util.function.Predicate;

public class class_4051 {
	private final boolean attackable;
	private double baseMaxDistance = -1;
	private boolean respectsVisibility = true;
	private Predicate<class_1309> predicate;
	private class_4051(boolean attackable) { this.attackable = attackable; }
	public static class_4051 method_36625() { return new class_4051(true); } // createAttackable
	public class_4051 method_18418(double d) { baseMaxDistance = d; return this; } // setBaseMaxDistance
	public class_4051 method_36627() { respectsVisibility = false; return this; } // ignoreVisibility
	public class_4051 method_18420(Predicate<class_1309> p) { predicate = p; return this; } // setPredicate
	// test: the target is another living, (attackable: not spectator/creative), in range, passes the predicate and is seen
	public boolean method_18419(class_1309 base, class_1309 target) {
		if (base == target || target == null || !target.method_5805() || target.method_7325()) return false;
		if (attackable && target instanceof class_1657 p && p.method_7337()) return false;
		if (predicate != null && !predicate.test(target)) return false;
		if (base == null) return true;
		if (baseMaxDistance > 0 && base.method_5858(target) > baseMaxDistance * baseMaxDistance) return false;
		return !respectsVisibility || !(base instanceof class_1308 mob) || mob.method_5985().method_6369(target);
	}
}
