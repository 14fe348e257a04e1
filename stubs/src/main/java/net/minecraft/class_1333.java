// Stand-in for Minecraft's LookControl: turns at once, so the mod runs here.
package net.minecraft;

public class class_1333 {
	protected final class_1308 field_6359; // entity
	private double x, y, z;
	private boolean active;
	public class_1333(class_1308 mob) { this.field_6359 = mob; }
	public void method_20248(double x, double y, double z) { this.x = x; this.y = y; this.z = z; active = true; } // lookAt
	/**
	 * maxYaw and maxPitch are ignored, unlike Minecraft, which caps each tick's turn by them.
	 */
	public void method_6226(class_1297 e, float maxYaw, float maxPitch) { method_20248(e.method_23317(), e.method_23320(), e.method_23321()); }
	public void method_35111(class_1297 e) { method_6226(e, 10, 10); }
	public void method_6231() { // tick
		if (!active) return;
		active = false;
		double dx = x - field_6359.method_23317(), dy = y - field_6359.method_23320(), dz = z - field_6359.method_23321();
		field_6359.method_36456((float) (Math.toDegrees(Math.atan2(dz, dx)) - 90.0));
		field_6359.method_36457((float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz))));
	}
}
