// Stand-in for Minecraft's Vec3d, so the mod runs here.
package net.minecraft;

public class class_243 {
	public static final class_243 field_1353 = new class_243(0, 0, 0);
	public final double field_1352, field_1351, field_1350;
	public class_243(double x, double y, double z) { field_1352 = x; field_1351 = y; field_1350 = z; }
	public static class_243 method_24954(class_2382 v) { return new class_243(v.method_10263(), v.method_10264(), v.method_10260()); }
	public static class_243 method_24953(class_2382 v) { return new class_243(v.method_10263() + 0.5, v.method_10264() + 0.5, v.method_10260() + 0.5); } // ofCenter
	public double method_10216() { return field_1352; }
	public double method_10214() { return field_1351; }
	public double method_10215() { return field_1350; }
	public class_243 method_1031(double x, double y, double z) { return new class_243(field_1352 + x, field_1351 + y, field_1350 + z); }
	public class_243 method_1019(class_243 v) { return method_1031(v.field_1352, v.field_1351, v.field_1350); }
	public class_243 method_1020(class_243 v) { return method_1031(-v.field_1352, -v.field_1351, -v.field_1350); }
	public class_243 method_1021(double f) { return new class_243(field_1352 * f, field_1351 * f, field_1350 * f); }
	public class_243 method_18805(double x, double y, double z) { return new class_243(field_1352 * x, field_1351 * y, field_1350 * z); }
	public double method_1026(class_243 v) { return field_1352 * v.field_1352 + field_1351 * v.field_1351 + field_1350 * v.field_1350; }
	public double method_1027() { return method_1026(this); }
	public double method_37268() { return field_1352 * field_1352 + field_1350 * field_1350; }
	public double method_1033() { return Math.sqrt(method_1027()); }
	public class_243 method_1029() { double l = method_1033(); return l < 1e-4 ? field_1353 : method_1021(1 / l); }
	public double method_1028(double x, double y, double z) { double a = field_1352 - x, b = field_1351 - y, c = field_1350 - z; return a * a + b * b + c * c; }
	public double method_1025(class_243 v) { return method_1028(v.field_1352, v.field_1351, v.field_1350); }
	public class_243 method_35590(class_243 to, float d) { return new class_243(field_1352 + (to.field_1352 - field_1352) * d, field_1351 + (to.field_1351 - field_1351) * d, field_1350 + (to.field_1350 - field_1350) * d); }
	/**
	 * Compares with ==, so 0.0 and -0.0 count as equal and NaN never does; the game compares with
	 * Double.compare, which does the opposite in both cases.
	 */
	public boolean equals(Object o) { return o instanceof class_243 v && v.field_1352 == field_1352 && v.field_1351 == field_1351 && v.field_1350 == field_1350; }
	public int hashCode() { return Double.hashCode(field_1352) * 961 + Double.hashCode(field_1351) * 31 + Double.hashCode(field_1350); }
	public String toString() { return "(" + field_1352 + ", " + field_1351 + ", " + field_1350 + ")"; }
}
