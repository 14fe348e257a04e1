// Stand-in for Minecraft's Registry, so the mod runs here.
package net.minecraft;

import java.util.Optional;

public interface class_2378<T> extends Iterable<T>, class_7871<T> {
	T method_10223(class_2960 id);
	class_2960 method_10221(T value);
	boolean method_10250(class_2960 id);
	Optional<class_6880.class_6883<T>> method_40264(class_5321<T> key);
	// register under id
	class_6880.class_6883<T> add(class_2960 id, T value);

	static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T value) { registry.add(id, value); return value; }
}
