// Stand-in for Minecraft's DamageSources, so the mod runs here.
package net.minecraft;

public class class_8109 {
	private final class_1282 generic = new class_1282("generic", null, null);
	public class_1282 method_48830() { return generic; } // generic
	public class_1282 method_48812(class_1309 mob) { return new class_1282("mob", mob, mob); } // mobAttack
	public class_1282 method_48802(class_1657 player) { return new class_1282("player", player, player); } // playerAttack
}
