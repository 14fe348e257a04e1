// Stand-in for Minecraft's Potions, so the mod runs here.
package net.minecraft;

public class class_1847 {
	public static final class_1842 field_8984 = new class_1842("empty"); // EMPTY
	public static final class_1842 field_8991 = new class_1842("water"); // WATER
	static class_1842 byName(String name) { return "water".equals(name) ? field_8991 : field_8984; }
}
