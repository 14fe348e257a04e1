// Stand-in for Minecraft's MoveControl: straight-line steps, so the mod runs here.
package net.minecraft;

public class class_1335 {
	protected final class_1308 field_6371; // entity
	private double x, y, z, speed;
	private boolean moving;
	public class_1335(class_1308 mob) { this.field_6371 = mob; }
	public void method_6239(double x, double y, double z, double speed) { this.x = x; this.y = y; this.z = z; this.speed = speed; moving = true; } // moveTo
	public void stopMoving() { moving = false; }
	// tick: velocity toward the target, movement speed attribute times speed blocks per tick
	public void method_6240() {
		if (!moving) return;
		moving = false;
		class_243 d = new class_243(x - field_6371.method_23317(), y - field_6371.method_23318(), z - field_6371.method_23321());
		double step = field_6371.method_26825(class_5134.field_23719) * speed;
		double len = d.method_1033();
		field_6371.method_18799(len <= step ? d : d.method_1021(step / len));
		if (d.field_1352 != 0 || d.field_1350 != 0) field_6371.method_36456((float) (Math.toDegrees(Math.atan2(d.field_1350, d.field_1352)) - 90.0));
	}
}
