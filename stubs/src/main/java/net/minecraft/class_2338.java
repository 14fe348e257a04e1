// Stand-in for Minecraft's BlockPos, so the mod runs here.
package net.minecraft;

public class class_2338 extends class_2382 {
	public class_2338(int x, int y, int z) { super(x, y, z); }
	public static class_2338 method_49638(class_243 v) { return new class_2338((int) Math.floor(v.field_1352), (int) Math.floor(v.field_1351), (int) Math.floor(v.field_1350)); }
	public static class_2338 method_49637(double x, double y, double z) { return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
	// packs like the game: 26 bits x, 26 bits z, 12 bits y
	public static long method_10064(int x, int y, int z) { return ((long) x & 0x3FFFFFFL) << 38 | ((long) z & 0x3FFFFFFL) << 12 | ((long) y & 0xFFFL); }
	public static class_2338 method_10092(long l) { return new class_2338((int) (l >> 38), (int) (l << 52 >> 52), (int) (l << 26 >> 38)); }
	public long method_10063() { return method_10064(x, y, z); }
	public class_2338 method_10062() { return new class_2338(x, y, z); }
	public class_2338 method_10069(int dx, int dy, int dz) { return new class_2338(x + dx, y + dy, z + dz); }
	public class_2338 method_10093(class_2350 d) { return method_10079(d, 1); }
	public class_2338 method_10079(class_2350 d, int n) { return method_10069(d.method_10148() * n, d.method_10164() * n, d.method_10165() * n); }
	public class_2338 method_10084() { return method_10069(0, 1, 0); }
	public class_2338 method_10074() { return method_10069(0, -1, 0); }
	public class_2338 method_10095() { return method_10069(0, 0, -1); }
	public class_2338 method_10067() { return method_10069(-1, 0, 0); }
	public class_243 method_46558() { return class_243.method_24953(this); }
	public static java.util.stream.Stream<class_2338> method_20437(class_2338 a, class_2338 b) { return java.util.stream.StreamSupport.stream(method_10097(a, b).spliterator(), false); }
	// every position of the box between a and b, x fastest, then z, then y (fresh instances, made as the loop asks)
	public static Iterable<class_2338> method_10097(class_2338 a, class_2338 b) {
		int x0 = Math.min(a.x, b.x), y0 = Math.min(a.y, b.y), z0 = Math.min(a.z, b.z);
		long dx = Math.max(a.x, b.x) - x0 + 1L, dz = Math.max(a.z, b.z) - z0 + 1L, n = dx * dz * (Math.max(a.y, b.y) - y0 + 1L);
		// The game walks x, then y, then z, and hands out one reused mutable position, so both
		// order and identity differ here.
		return () -> java.util.stream.LongStream.range(0, n).mapToObj(i -> new class_2338(x0 + (int) (i % dx), y0 + (int) (i / dx / dz), z0 + (int) (i / dx % dz))).iterator();
	}

	// Mutable
	public static class class_2339 extends class_2338 {
		public class_2339() { super(0, 0, 0); }
		public class_2339(int x, int y, int z) { super(x, y, z); }
		public class_2339(double x, double y, double z) { super((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
		public class_2339 method_10103(int x, int y, int z) { this.x = x; this.y = y; this.z = z; return this; }
		public class_2339 method_33098(int y) { this.y = y; return this; }
		public class_2339 method_10098(class_2350 d) { return method_10103(x + d.method_10148(), y + d.method_10164(), z + d.method_10165()); }
	}
}
