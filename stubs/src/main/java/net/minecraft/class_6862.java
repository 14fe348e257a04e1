// Stand-in for Minecraft's TagKey, so the mod runs here.
package net.minecraft;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

// Tag contents live on the (interned) key: holders add their members with add(value).
public class class_6862<T> {
	private static final Map<String, class_6862<?>> INTERNED = new ConcurrentHashMap<>();
	private final class_5321<? extends class_2378<T>> registry;
	private final class_2960 id;
	private final Set<Object> members = ConcurrentHashMap.newKeySet();
	private class_6862(class_5321<? extends class_2378<T>> registry, class_2960 id) { this.registry = registry; this.id = id; }
	@SuppressWarnings("unchecked")
	public static <T> class_6862<T> method_40092(class_5321<? extends class_2378<T>> registry, class_2960 id) {
		return (class_6862<T>) INTERNED.computeIfAbsent(registry.method_29177() + "#" + id, k -> new class_6862<>(registry, id));
	}
	@SafeVarargs
	public final class_6862<T> add(T... values) { for (T v : values) members.add(v); return this; }
	public boolean contains(Object value) { return members.contains(value); }
	public String toString() { return "TagKey[" + registry.method_29177() + " / " + id + "]"; }
}
