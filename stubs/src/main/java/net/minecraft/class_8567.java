// Stand-in for Minecraft's LootContextParameterSet, so the mod runs here.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_8567 {
	private final class_3218 world;
	private final Map<class_169<?>, Object> parameters;
	class_8567(class_3218 world, Map<class_169<?>, Object> parameters) { this.world = world; this.parameters = parameters; }
	public class_3218 method_51863() { return world; } // getWorld
	@SuppressWarnings("unchecked") public <T> T method_51873(class_169<T> p) { return (T) parameters.get(p); } // getOptional

	// Builder
	public static class class_8568 {
		private final class_3218 world;
		private final Map<class_169<?>, Object> parameters = new HashMap<>();
		public class_8568(class_3218 world) { this.world = world; }
		public <T> class_8568 method_51874(class_169<T> p, T value) { parameters.put(p, value); return this; } // add
		public <T> class_8568 method_51877(class_169<T> p, T value) { if (value == null) parameters.remove(p); else parameters.put(p, value); return this; } // addOptional
		@SuppressWarnings("unchecked") public <T> T get(class_169<T> p) { return (T) parameters.get(p); }
		public class_3218 method_51876() { return world; } // getWorld
		public class_8567 build() { return new class_8567(world, new HashMap<>(parameters)); }
	}
}
