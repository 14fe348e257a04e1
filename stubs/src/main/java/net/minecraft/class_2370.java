// Stand-in for Minecraft's SimpleRegistry, so the mod runs here.
package net.minecraft;

import java.util.*;

public class class_2370<T> implements class_2378<T> {
	private final class_5321<? extends class_2378<T>> key;
	private final class_2960 defaultId;
	private final Map<class_2960, class_6880.class_6883<T>> byId = new LinkedHashMap<>();
	private final Map<T, class_6880.class_6883<T>> byValue = new IdentityHashMap<>();
	private final List<T> rawIds = new ArrayList<>();
	// defaultId: what unknown ids/values resolve to (null = none)
	public class_2370(class_5321<? extends class_2378<T>> key, class_2960 defaultId) { this.key = key; this.defaultId = defaultId; }
	public synchronized class_6880.class_6883<T> add(class_2960 id, T value) {
		class_6880.class_6883<T> ref = new class_6880.class_6883<>(class_5321.method_29179(key, id), value);
		class_6880.class_6883<T> old = byId.put(id, ref);
		if (old == null) rawIds.add(value); else { rawIds.set(rawIds.indexOf(old.comp_349()), value); byValue.remove(old.comp_349()); }
		byValue.put(value, ref);
		return ref;
	}
	public class_5321<? extends class_2378<T>> method_30517() { return key; }
	public T method_10223(class_2960 id) {
		class_6880.class_6883<T> r = id == null ? null : byId.get(id);
		if (r == null && defaultId != null) r = byId.get(defaultId);
		return r == null ? null : r.comp_349();
	}
	public T method_29107(class_5321<T> k) { class_6880.class_6883<T> r = byId.get(k.method_29177()); return r == null ? null : r.comp_349(); }
	public class_2960 method_10221(T value) { class_6880.class_6883<T> r = byValue.get(value); return r != null ? r.key.method_29177() : defaultId; }
	public Optional<class_5321<T>> method_29113(T value) { class_6880.class_6883<T> r = byValue.get(value); return r == null ? Optional.empty() : Optional.of(r.key); }
	public int method_10206(T value) { return rawIds.indexOf(value); }
	public T method_10200(int raw) { return raw >= 0 && raw < rawIds.size() ? rawIds.get(raw) : method_10223(defaultId); }
	public boolean method_10250(class_2960 id) { return byId.containsKey(id); }
	public Set<class_2960> method_10235() { return Collections.unmodifiableSet(byId.keySet()); }
	public Set<Map.Entry<class_5321<T>, T>> method_29722() {
		Set<Map.Entry<class_5321<T>, T>> s = new LinkedHashSet<>();
		for (class_6880.class_6883<T> r : byId.values()) s.add(Map.entry(r.key, r.comp_349()));
		return s;
	}
	public Optional<class_6880.class_6883<T>> method_40264(class_5321<T> k) { return Optional.ofNullable(byId.get(k.method_29177())); }
	public Optional<class_6880.class_6883<T>> method_46746(class_5321<T> k) { return method_40264(k); }
	public class_6880<T> method_47983(T value) { class_6880.class_6883<T> r = byValue.get(value); return r != null ? r : class_6880.method_40223(value); }
	public Iterator<T> iterator() { return List.copyOf(rawIds).iterator(); }
}
