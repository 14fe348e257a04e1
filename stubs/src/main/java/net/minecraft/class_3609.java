// Stand-in for Minecraft's FlowableFluid, so the mod runs here.
package net.minecraft;

// Plain: one still state per fluid, falling or not.
public class class_3609 {
	private final class_3610 still;
	class_3609(class_3610 still) { this.still = still; }
	public class_3610 method_15729(boolean falling) { return still; } // getStill
}
