// Stand-in for Minecraft's ToolMaterials, so the mod runs here.
package net.minecraft;

public enum class_1834 implements class_1832 {
	field_8923(250, 2.0F); // IRON
	private final int durability;
	private final float attackDamage;
	class_1834(int durability, float attackDamage) { this.durability = durability; this.attackDamage = attackDamage; }
	public int method_8025() { return durability; }
	public float method_8028() { return attackDamage; }
}
