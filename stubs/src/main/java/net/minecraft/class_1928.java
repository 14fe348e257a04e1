// Stand-in for Minecraft's GameRules, so the mod runs here.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;
import net.minecraft.server.MinecraftServer;

// Rule types are registered globally; each GameRules instance holds one rule per registered key.
public class class_1928 {
	private static final Map<class_4313<?>, class_4314<?>> TYPES = new LinkedHashMap<>();
	public static final class_4313<class_4310> field_19388 = method_8359("mobGriefing", class_5198.field_24096, class_4310.method_20759(true));
	public static final class_4313<class_4310> field_19389 = method_8359("keepInventory", class_5198.field_24095, class_4310.method_20759(false));
	private final Map<class_4313<?>, class_4315<?>> rules = new LinkedHashMap<>();

	public static synchronized <T extends class_4315<T>> class_4313<T> method_8359(String name, class_5198 category, class_4314<T> type) {
		class_4313<T> key = new class_4313<>(name, category);
		if (TYPES.putIfAbsent(key, type) != null) throw new IllegalStateException("Duplicate game rule registration for " + name);
		return key;
	}
	@SuppressWarnings("unchecked")
	public synchronized <T extends class_4315<T>> T method_20746(class_4313<T> key) {
		// Rules are built on first lookup here, while Minecraft creates every registered rule when
		// the game rules are constructed.
		return (T) rules.computeIfAbsent(key, k -> { class_4314<?> type = TYPES.get(k); if (type == null) throw new IllegalArgumentException("Unknown game rule " + k); return type.method_20775(); });
	}
	public boolean method_8355(class_4313<class_4310> key) { return method_20746(key).method_20753(); }

	// Category
	public enum class_5198 {
		field_24095, field_24096, field_24098
	}

	// Key
	public static final class class_4313<T extends class_4315<T>> {
		private final String name;
		private final class_5198 category;
		public class_4313(String name, class_5198 category) { this.name = name; this.category = category; }
		public String method_20771() { return name; }
		public boolean equals(Object o) { return o instanceof class_4313<?> k && k.name.equals(name); }
		public int hashCode() { return name.hashCode(); }
		public String toString() { return name; }
	}

	// Type
	public static class class_4314<T extends class_4315<T>> {
		private final Function<class_4314<T>, T> factory;
		public class_4314(Function<class_4314<T>, T> factory) { this.factory = factory; }
		public T method_20775() { return factory.apply(this); }
	}

	// Rule
	public abstract static class class_4315<T extends class_4315<T>> {
		protected final class_4314<T> field_19412;
		public class_4315(class_4314<T> type) { this.field_19412 = type; }
		public abstract String method_20779();
	}

	// BooleanRule
	public static class class_4310 extends class_4315<class_4310> {
		private boolean value;
		public class_4310(class_4314<class_4310> type, boolean initial) { super(type); this.value = initial; }
		public static class_4314<class_4310> method_20759(boolean initial) { return new class_4314<>(t -> new class_4310(t, initial)); }
		public boolean method_20753() { return value; }
		/**
		 * The server is ignored here, so no change listeners run and nothing is sent to players,
		 * unlike Minecraft.
		 */
		public void method_20758(boolean value, MinecraftServer server) { this.value = value; }
		public String method_20779() { return Boolean.toString(value); }
	}
}
