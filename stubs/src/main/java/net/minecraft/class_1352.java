// Stand-in for Minecraft's Goal, so the mod runs here.
package net.minecraft;

import java.util.EnumSet;

public abstract class class_1352 {
	private final EnumSet<class_4134> controls = EnumSet.noneOf(class_4134.class);
	public abstract boolean method_6264(); // canStart
	public boolean method_6266() { return method_6264(); } // shouldContinue
	public boolean method_6267() { return true; } // canStop
	public void method_6269() {} // start
	public void method_6270() {} // stop
	public void method_6268() {} // tick
	public boolean method_38846() { return false; } // shouldRunEveryTick
	// goals not run every tick are ticked every other tick, so their tick counts are halved
	protected int method_38847(int ticks) { return method_38846() ? ticks : method_38848(ticks); }
	protected static int method_38848(int ticks) { return (ticks + 1) / 2; }
	public void method_6265(EnumSet<class_4134> controls) { this.controls.clear(); this.controls.addAll(controls); }
	public EnumSet<class_4134> method_6271() { return controls; }
	public String toString() { return getClass().getSimpleName(); }

	// Control
	public enum class_4134 {
		field_18405, field_18406, field_18407, field_18408; // MOVE LOOK JUMP TARGET
	}
}
