// Stand-in for Minecraft's LootContextParameter, so the mod runs here.
package net.minecraft;

public class class_169<T> {
	private final class_2960 id;
	public class_169(class_2960 id) { this.id = id; }
	public String toString() { return "<parameter " + id + ">"; }
}
