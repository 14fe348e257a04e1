// Stand-in for Minecraft's EntityNavigation: straight-line movement, so the mod runs here.
package net.minecraft;

public class class_1408 {
	protected final class_1308 field_6684; // entity
	private class_11 path;
	private double speed;
	public class_1408(class_1308 mob) { this.field_6684 = mob; }

	public class_11 method_6352(double x, double y, double z, int distance) { return new class_11(new class_243(x, y, z), distance); } // findPathTo
	public class_11 method_6349(class_1297 e, int distance) { return e.method_37908() == field_6684.method_37908() ? method_6352(e.method_23317(), e.method_23318(), e.method_23321(), distance) : null; }
	public boolean method_6334(class_11 path, double speed) { this.path = path; this.speed = speed; return path != null; } // startMovingAlong
	public boolean method_6337(double x, double y, double z, double speed) { return method_6334(method_6352(x, y, z, 1), speed); } // startMovingTo
	public boolean method_6335(class_1297 e, double speed) { return method_6334(method_6349(e, 1), speed); } // startMovingTo
	public void method_6340() { path = null; } // stop
	public boolean method_6357() { return path == null; } // isIdle
	// tick: steer the move control to the target; done when within reach
	public void method_6360() {
		if (path == null) return;
		class_243 t = path.getTargetPos();
		double reach = Math.max(0.5, path.range());
		if (field_6684.method_5649(t.field_1352, t.field_1351, t.field_1350) <= reach * reach) { path = null; field_6684.method_5962().stopMoving(); return; }
		field_6684.method_5962().method_6239(t.field_1352, t.field_1351, t.field_1350, speed);
	}
}
