// Stand-in for Minecraft's Direction, so the mod runs here.
package net.minecraft;

public enum class_2350 {
	field_11033(0, -1, 0), field_11036(0, 1, 0), field_11043(0, 0, -1), field_11035(0, 0, 1), field_11039(-1, 0, 0), field_11034(1, 0, 0);
	private final int dx, dy, dz;
	class_2350(int dx, int dy, int dz) { this.dx = dx; this.dy = dy; this.dz = dz; }
	public int method_10148() { return dx; }
	public int method_10164() { return dy; }
	public int method_10165() { return dz; }
	public class_2351 method_10166() { return dx != 0 ? class_2351.field_11048 : dy != 0 ? class_2351.field_11052 : class_2351.field_11051; }
	public class_2350 method_10153() { return values()[ordinal() ^ 1]; }
	// horizontal order: south, west, north, east
	private static final class_2350[] HORIZONTAL = {field_11035, field_11039, field_11043, field_11034};
	public int method_10161() { for (int i = 0; i < 4; i++) if (HORIZONTAL[i] == this) return i; return -1; }
	public static class_2350 method_10139(int i) { return HORIZONTAL[Math.floorMod(i, 4)]; }
	public static class_2350 method_10150(double yaw) { return method_10139((int) Math.floor(yaw / 90.0 + 0.5) & 3); }
	/**
	 * For up or down the game throws; here this turn gives south and the counter-clockwise one
	 * below gives north.
	 */
	public class_2350 method_10170() { return method_10139(method_10161() + 1); }
	public class_2350 method_10160() { return method_10139(method_10161() + 3); }
	public String method_10151() { return new String[]{"down", "up", "north", "south", "west", "east"}[ordinal()]; }
	public String toString() { return method_10151(); }

	// Axis
	public enum class_2351 {
		field_11048, field_11052, field_11051;
		public boolean method_10179() { return this != field_11052; }
	}
}
