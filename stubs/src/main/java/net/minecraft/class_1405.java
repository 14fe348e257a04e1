// Stand-in for Minecraft's TrackTargetGoal, so the mod runs here.
package net.minecraft;

public abstract class class_1405 extends class_1352 {
	protected final class_1308 field_6660; // mob
	protected class_1309 field_6664; // target
	public class_1405(class_1308 mob) { this.field_6660 = mob; }
	protected double method_6326() { return field_6660.method_5996(class_5134.field_23717) == null ? 16 : field_6660.method_26825(class_5134.field_23717); } // getFollowRange
	/**
	 * Unlike Minecraft, this skips team and sight checks, and follow range falls back to 16
	 * without the attribute.
	 */
	@Override
	public boolean method_6266() {
		class_1309 t = field_6660.method_5968();
		if (t == null) t = field_6664;
		if (t == null || !t.method_5805() || t.method_37908() != field_6660.method_37908()) return false;
		if (t instanceof class_1657 p && (p.method_7325() || p.method_7337())) return false;
		double r = method_6326();
		if (field_6660.method_5858(t) > r * r) return false;
		field_6660.method_5980(t);
		return true;
	}
	@Override public void method_6269() {}
	@Override public void method_6270() { field_6660.method_5980(null); field_6664 = null; }
}
