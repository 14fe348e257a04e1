// Stand-in for Minecraft's ParticleTypes, so the mod runs here.
package net.minecraft;

public class class_2398 {
	public static final class_2400 field_11214 = new class_2400("large_smoke");
	public static final class_2400 field_23956 = new class_2400("white_ash");
}
