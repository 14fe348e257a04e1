// Stand-in for Minecraft's LootContextParameterSet, so the mod runs here.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_8567 {
	private final Map<class_169<?>, Object> parameters;
	class_8567(Map<class_169<?>, Object> parameters) { this.parameters = parameters; }

	// Builder
	public static class class_8568 {
		private final Map<class_169<?>, Object> parameters = new HashMap<>();
		public class_8568(class_3218 world) {}
		public <T> class_8568 method_51874(class_169<T> p, T value) { parameters.put(p, value); return this; } // add
		public <T> class_8568 method_51877(class_169<T> p, T value) { if (value == null) parameters.remove(p); else parameters.put(p, value); return this; } // addOptional
		public class_8567 build() { return new class_8567(new HashMap<>(parameters)); }
	}
}
