// Stand-in for Minecraft's Enchantment, so the mod runs here.
package net.minecraft;

public class class_1887 {
	private final String name;
	public class_1887(String name) { this.name = name; }
	static String id(class_1887 e) { return "minecraft:" + e.name; }
	public String toString() { return name; }
}
