// Stand-in for Minecraft's WorldChunk, so the mod runs here.
package net.minecraft;

public class class_2818 extends class_2791 {
	public class_2818(class_1937 world) { super(world); }
}
