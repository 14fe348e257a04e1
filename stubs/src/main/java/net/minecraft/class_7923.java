// Stand-in for Minecraft's Registries, so the mod runs here.
package net.minecraft;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class class_7923 {
	private static final Map<class_5321<?>, class_2378<?>> BY_KEY = new ConcurrentHashMap<>();
	public static final class_2378<class_2248> field_41175 = create(class_7924.field_41254, new class_2960("air"));
	public static final class_2378<class_1792> field_41178 = create(class_7924.field_41197, new class_2960("air"));
	public static final class_2378<class_1299<?>> field_41177 = create(class_7924.field_41266, null);
	public static final class_2378<class_1291> field_41174 = create(class_7924.field_41208, null);
	public static final class_2378<class_3414> field_41172 = create(class_7924.field_41225, null);
	public static final class_2378<class_2591<?>> field_41181 = create(class_7924.field_41255, null);
	public static final class_2378<class_3031<?>> field_41144 = create(class_7924.field_41267, null);

	static {
		// the vanilla holders register their own entries in their static initializers
		for (String c : new String[]{"class_3417", "class_1294", "class_2246", "class_1802", "class_1299", "class_2591", "class_3031"}) {
			try { Class.forName("net.minecraft." + c, true, class_7923.class.getClassLoader()); } catch (ClassNotFoundException e) { throw new RuntimeException(e); }
		}
	}

	private static <T> class_2378<T> create(class_5321<? extends class_2378<T>> key, class_2960 defaultId) {
		class_2378<T> r = new class_2370<>(key, defaultId);
		BY_KEY.put(key, r);
		return r;
	}
	// the registry for a registry key (created empty on first use, e.g. structures filled by the host)
	@SuppressWarnings("unchecked")
	public static <T> class_2378<T> byKey(class_5321<? extends class_2378<T>> key) {
		return (class_2378<T>) BY_KEY.computeIfAbsent(key, k -> new class_2370<>(key, null));
	}
}
