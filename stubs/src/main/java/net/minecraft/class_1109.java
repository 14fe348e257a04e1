// Stand-in for Minecraft's PositionedSoundInstance, so the mod runs here.
package net.minecraft;

public class class_1109 implements class_1113 {
	protected final class_2960 id;
	protected final class_3419 category;
	protected final boolean repeat;
	protected final int repeatDelay;
	protected final double x, y, z;

	/**
	 * Volume, pitch, random, attenuation and relative are dropped here, while Minecraft's sound
	 * instance keeps them.
	 */
	public class_1109(class_2960 id, class_3419 category, float volume, float pitch, class_5819 random, boolean repeat, int repeatDelay, class_1113.class_1114 attenuation, double x, double y, double z, boolean relative) {
		this.id = id; this.category = category; this.repeat = repeat; this.repeatDelay = repeatDelay;
		this.x = x; this.y = y; this.z = z;
	}

	// A non-positional sound in the master category.
	public static class_1109 method_25466(class_3414 sound) {
		return new class_1109(sound.method_14833(), class_3419.field_15250, 1.0F, 1.0F, class_5819.method_43047(), false, 0, class_1113.class_1114.field_5478, 0, 0, 0, true);
	}

	public class_2960 method_4775() { return id; }
	public class_3419 method_4774() { return category; }
	public boolean method_4786() { return repeat; }
	public int method_4780() { return repeatDelay; }
	public double method_4784() { return x; }
	public double method_4779() { return y; }
	public double method_4778() { return z; }
}
