// Stand-in for Minecraft's EntityAttributeInstance, so the mod runs here.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class class_1324 {
	private double baseValue;
	private final Map<UUID, class_1322> modifiers = new LinkedHashMap<>();
	public class_1324(class_1320 type, double baseValue) { this.baseValue = baseValue; }
	public boolean method_6196(class_1322 m) { return modifiers.containsKey(m.method_6189()); } // hasModifier
	/**
	 * Stored like temporary ones; Minecraft also marks them to be saved.
	 */
	public void method_26835(class_1322 m) { method_26837(m); } // addPersistentModifier
	public void method_26837(class_1322 m) { // addTemporaryModifier
		if (modifiers.putIfAbsent(m.method_6189(), m) != null) throw new IllegalArgumentException("Modifier is already applied on this attribute!");
	}
	public void method_6202(class_1322 m) { modifiers.remove(m.method_6189()); } // removeModifier
	/**
	 * No clamp to the attribute's range, unlike Minecraft.
	 */
	public double method_6194() { // getValue: base + additions, times (1 + sum of base multipliers), times each total multiplier
		double add = baseValue;
		for (class_1322 m : modifiers.values()) if (m.method_6182() == class_1322.class_1323.field_6328) add += m.method_6186();
		double v = add;
		for (class_1322 m : modifiers.values()) if (m.method_6182() == class_1322.class_1323.field_6330) v += add * m.method_6186();
		for (class_1322 m : modifiers.values()) if (m.method_6182() == class_1322.class_1323.field_6331) v *= 1 + m.method_6186();
		return v;
	}
}
