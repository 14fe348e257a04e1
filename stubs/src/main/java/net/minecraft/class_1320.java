// Stand-in for Minecraft's EntityAttribute, so the mod runs here.
package net.minecraft;

public class class_1320 {
	private final String key;
	private final double fallback;
	public class_1320(String key, double fallback) { this.key = key; this.fallback = fallback; }
	public double method_6169() { return fallback; } // getDefaultValue
	public String toString() { return key; }
}
