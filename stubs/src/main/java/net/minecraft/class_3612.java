// Stand-in for Minecraft's Fluids, so the mod runs here.
package net.minecraft;

public class class_3612 {
	public static final class_3609 field_15910 = new class_3609(class_3610.WATER); // WATER
}
