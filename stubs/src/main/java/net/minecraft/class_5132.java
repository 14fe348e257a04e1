// Stand-in for Minecraft's DefaultAttributeContainer, so the mod runs here.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_5132 {
	final Map<class_1320, Double> values;
	class_5132(Map<class_1320, Double> values) { this.values = values; }
	/**
	 * A missing attribute unboxes null and throws NullPointerException here, whereas Minecraft
	 * throws IllegalArgumentException.
	 */
	public double method_26864(class_1320 attribute) { return values.get(attribute); } // getBaseValue
	public static class_5133 method_26861() { return new class_5133(); } // builder

	// Builder
	public static class class_5133 {
		private final Map<class_1320, Double> values = new LinkedHashMap<>();
		public class_5133 method_26867(class_1320 attribute) { values.put(attribute, attribute.method_6169()); return this; } // add
		public class_5133 method_26868(class_1320 attribute, double base) { values.put(attribute, base); return this; } // add
		public class_5132 method_26866() { return new class_5132(new LinkedHashMap<>(values)); } // build
	}
}
