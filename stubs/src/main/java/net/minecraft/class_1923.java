// Stand-in for Minecraft's ChunkPos, so the mod runs here.
package net.minecraft;

public class class_1923 {
	public final int field_9181, field_9180;
	public class_1923(int x, int z) { field_9181 = x; field_9180 = z; }
	public class_1923(class_2338 pos) { this(pos.method_10263() >> 4, pos.method_10260() >> 4); }
	public static long method_8331(int x, int z) { return (long) x & 0xFFFFFFFFL | ((long) z & 0xFFFFFFFFL) << 32; }
	public long method_8324() { return method_8331(field_9181, field_9180); }
	public int method_8326() { return field_9181 << 4; }
	public int method_8328() { return field_9180 << 4; }
	public boolean equals(Object o) { return o instanceof class_1923 c && c.field_9181 == field_9181 && c.field_9180 == field_9180; }
	/**
	 * Hashes the packed long here; Minecraft's ChunkPos mixes x and z with its own formula.
	 */
	public int hashCode() { return Long.hashCode(method_8324()); }
	public String toString() { return "[" + field_9181 + ", " + field_9180 + "]"; }
}
