// Stand-in for Minecraft's BooleanProperty, so the mod runs here.
package net.minecraft;

import java.util.List;

public class class_2746 extends class_2769<Boolean> {
	// false first, so a state's default for a boolean property is false
	protected class_2746(String name) { super(name, List.of(false, true)); }
	public static class_2746 method_11825(String name) { return new class_2746(name); }
}
