// Stand-in for Minecraft's IntProperty, so the mod runs here.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_2758 extends class_2769<Integer> {
	protected class_2758(String name, List<Integer> values) { super(name, values); }
	public static class_2758 method_11867(String name, int min, int max) {
		List<Integer> v = new ArrayList<>();
		for (int i = min; i <= max; i++) v.add(i);
		return new class_2758(name, List.copyOf(v));
	}
}
