// Stand-in for Minecraft's Registry, so the mod runs here.
package net.minecraft;

import java.util.Map;
import java.util.Optional;
import java.util.Set;

public interface class_2378<T> extends Iterable<T>, class_7871<T> {
	class_5321<? extends class_2378<T>> method_30517();
	T method_10223(class_2960 id);
	T method_29107(class_5321<T> key);
	class_2960 method_10221(T value);
	Optional<class_5321<T>> method_29113(T value);
	int method_10206(T value);
	T method_10200(int rawId);
	boolean method_10250(class_2960 id);
	Set<class_2960> method_10235();
	Set<Map.Entry<class_5321<T>, T>> method_29722();
	Optional<class_6880.class_6883<T>> method_40264(class_5321<T> key);
	class_6880<T> method_47983(T value);
	// register under id (raw ids follow registration order)
	class_6880.class_6883<T> add(class_2960 id, T value);

	static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T value) { registry.add(id, value); return value; }
}
