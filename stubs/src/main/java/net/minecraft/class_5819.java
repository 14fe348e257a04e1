// Stand-in for Minecraft's Random, so the mod runs here.
package net.minecraft;

public interface class_5819 {
	/**
	 * Unlike the game's generator from these factories, which crashes on concurrent use, this one
	 * tolerates several threads.
	 */
	static class_5819 method_43047() { return new Impl(new java.util.Random()); }
	static class_5819 method_43049(long seed) { return new Impl(new java.util.Random(seed)); }
	void method_43052(long seed);
	int method_43048(int bound);
	long method_43055();
	float method_43057();
	double method_43058();
	double method_43059();

	// backed by java.util.Random
	final class Impl implements class_5819 {
		private final java.util.Random r;
		Impl(java.util.Random r) { this.r = r; }
		public void method_43052(long seed) { r.setSeed(seed); }
		public int method_43048(int bound) { return r.nextInt(bound); }
		public long method_43055() { return r.nextLong(); }
		public float method_43057() { return r.nextFloat(); }
		public double method_43058() { return r.nextDouble(); }
		public double method_43059() { return r.nextGaussian(); }
	}
}
