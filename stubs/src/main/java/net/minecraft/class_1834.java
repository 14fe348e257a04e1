// Stand-in for Minecraft's ToolMaterials, so the mod runs here.
package net.minecraft;

public enum class_1834 implements class_1832 {
	field_8923(250); // IRON
	private final int durability;
	class_1834(int durability) { this.durability = durability; }
	public int method_8025() { return durability; }
}
