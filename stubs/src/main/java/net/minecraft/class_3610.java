// Stand-in for Minecraft's FluidState, so the mod runs here.
package net.minecraft;

// Plain: one state per fluid (empty, water, lava); fluid tags hold these states.
public class class_3610 {
	public static final class_3610 EMPTY = new class_3610("empty"), WATER = new class_3610("water"), LAVA = new class_3610("lava");
	static { class_3486.field_15517.add(WATER); class_3486.field_15518.add(LAVA); }
	private final String name;
	private class_3610(String name) { this.name = name; }
	public boolean method_15769() { return this == EMPTY; }
	public boolean method_15767(class_6862<class_3610> tag) { return tag.contains(this); }
	public String toString() { return "FluidState{" + name + "}"; }
}
