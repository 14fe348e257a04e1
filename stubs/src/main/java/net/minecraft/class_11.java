// Stand-in for Minecraft's Path: a straight line to one target, so the mod runs here.
package net.minecraft;

public class class_11 {
	private final class_243 target;
	private final int range;
	public class_11(class_243 target, int range) { this.target = target; this.range = range; }
	public class_243 getTargetPos() { return target; }
	public int range() { return range; }
}
