// Stand-in for Minecraft's DefaultAttributeRegistry, so the mod runs here.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_5135 {
	public static final Map<class_1299<? extends class_1309>, class_5132> DEFAULTS = new HashMap<>();
	// types without registered attributes get the living defaults
	public static class_5132 method_26873(class_1299<? extends class_1309> type) {
		if (type == class_1299.field_6097 && !DEFAULTS.containsKey(type)) DEFAULTS.put(class_1299.field_6097, class_1657.method_7295().method_26866());
		class_5132 c = DEFAULTS.get(type);
		return c != null ? c : class_1309.method_26827().method_26866();
	}
}
