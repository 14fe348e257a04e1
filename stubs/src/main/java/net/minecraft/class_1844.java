// Stand-in for Minecraft's PotionUtil, so the mod runs here.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1844 {
	// getPotion: the "Potion" name in the stack NBT (empty when missing)
	public static class_1842 method_8063(class_1799 stack) {
		return stack.method_7985() ? class_1847.byName(stack.method_7969().method_10558("Potion")) : class_1847.field_8984;
	}
	// getPotionEffects: the potion's effects
	public static List<class_1293> method_8067(class_1799 stack) { return new ArrayList<>(method_8063(stack).method_8049()); }
}
