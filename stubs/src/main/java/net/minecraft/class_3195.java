// Stand-in for Minecraft's Structure, so the mod runs here.
package net.minecraft;

// Plain: one instance per structure key the host put in the structure registry.
public class class_3195 {
	private final class_2960 id;
	public class_3195(class_2960 id) { this.id = id; }
	public String toString() { return "Structure{" + id + "}"; }
}
