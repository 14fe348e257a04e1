// Stand-in for Minecraft's SimpleRegistry, so the mod runs here.
package net.minecraft;

import java.util.*;

public class class_2370<T> implements class_2378<T> {
	private final class_5321<? extends class_2378<T>> key;
	private final class_2960 defaultId;
	private final Map<class_2960, class_6880.class_6883<T>> byId = new LinkedHashMap<>();
	private final Map<T, class_6880.class_6883<T>> byValue = new IdentityHashMap<>();
	// defaultId: what unknown ids/values resolve to (null = none)
	public class_2370(class_5321<? extends class_2378<T>> key, class_2960 defaultId) { this.key = key; this.defaultId = defaultId; }
	public synchronized class_6880.class_6883<T> add(class_2960 id, T value) {
		class_6880.class_6883<T> ref = new class_6880.class_6883<>(class_5321.method_29179(key, id), value);
		// A second value under an id replaces the first here; the game's registry refuses
		// duplicate ids and values with an exception.
		class_6880.class_6883<T> old = byId.put(id, ref);
		if (old != null) byValue.remove(old.comp_349());
		byValue.put(value, ref);
		return ref;
	}
	public T method_10223(class_2960 id) {
		class_6880.class_6883<T> r = id == null ? null : byId.get(id);
		if (r == null && defaultId != null) r = byId.get(defaultId);
		return r == null ? null : r.comp_349();
	}
	public class_2960 method_10221(T value) { class_6880.class_6883<T> r = byValue.get(value); return r != null ? r.key.method_29177() : defaultId; }
	public boolean method_10250(class_2960 id) { return byId.containsKey(id); }
	public Optional<class_6880.class_6883<T>> method_40264(class_5321<T> k) { return Optional.ofNullable(byId.get(k.method_29177())); }
	public synchronized Iterator<T> iterator() { return byId.values().stream().map(r -> r.comp_349()).toList().iterator(); } // in registration order
}
