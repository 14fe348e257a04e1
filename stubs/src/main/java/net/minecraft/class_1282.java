// Stand-in for Minecraft's DamageSource, so the mod runs here.
package net.minecraft;

public class class_1282 {
	private final String name;
	private final class_1297 attacker;
	public class_1282(String name, class_1297 source, class_1297 attacker) { this.name = name; this.attacker = attacker; }
	public class_1297 method_5529() { return attacker; } // getAttacker
	public String toString() { return "DamageSource (" + name + ")"; }
}
