// Stand-in for Minecraft's StateManager, so the mod runs here.
package net.minecraft;

import java.util.*;

public class class_2689<O, S> {
	public interface Factory<O, S> { S create(O owner, Map<class_2769<?>, Comparable<?>> values); }
	private final O owner;
	private final Map<String, class_2769<?>> properties;
	private final Factory<O, S> factory;
	private final Map<Map<class_2769<?>, Comparable<?>>, S> states = new HashMap<>();
	private final S defaultState;

	protected class_2689(O owner, Map<String, class_2769<?>> properties, Factory<O, S> factory) {
		this.owner = owner; this.properties = properties; this.factory = factory;
		Map<class_2769<?>, Comparable<?>> values = new LinkedHashMap<>();
		for (class_2769<?> p : properties.values()) values.put(p, p.method_11898().get(0));
		this.defaultState = state(values);
	}
	public S method_11664() { return defaultState; }
	public class_2769<?> method_11663(String name) { return properties.get(name); }
	// one interned state per value combination
	public synchronized S state(Map<class_2769<?>, Comparable<?>> values) {
		S s = states.get(values);
		// States are made lazily and cached; the game builds every value combination up front.
		if (s == null) { Map<class_2769<?>, Comparable<?>> copy = Collections.unmodifiableMap(new LinkedHashMap<>(values)); s = factory.create(owner, copy); states.put(copy, s); }
		return s;
	}

	// Builder
	public static class class_2690<O, S> {
		private final O owner;
		private final Map<String, class_2769<?>> properties = new LinkedHashMap<>();
		public class_2690(O owner) { this.owner = owner; }
		/**
		 * A repeated name overwrites silently; the game's builder throws on duplicates.
		 */
		public class_2690<O, S> method_11667(class_2769<?>... props) { for (class_2769<?> p : props) properties.put(p.method_11899(), p); return this; }
		public class_2689<O, S> build(Factory<O, S> factory) { return new class_2689<>(owner, properties, factory); }
	}
}
