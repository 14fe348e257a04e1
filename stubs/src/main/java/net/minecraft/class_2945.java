// Stand-in for Minecraft's DataTracker, so the mod runs here.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2945 {
	private static final Map<Class<?>, Integer> LAST_IDS = new HashMap<>();
	private final class_1297 entity;
	private final Map<Integer, Object> values = new HashMap<>();

	public class_2945(class_1297 entity) { this.entity = entity; }

	// ids continue from the superclass's last id, like the game's per-class numbering
	public static <T> class_2940<T> method_12791(Class<? extends class_1297> owner, class_2941<T> handler) {
		int id = -1;
		for (Class<?> c = owner; c != null; c = c.getSuperclass()) {
			Integer last = LAST_IDS.get(c);
			if (last != null) { id = last; break; }
		}
		LAST_IDS.put(owner, ++id);
		return new class_2940<>(id, handler);
	}

	public <T> void method_12784(class_2940<T> data, T value) { // startTracking
		if (values.containsKey(data.method_12713())) throw new IllegalArgumentException("Duplicate id " + data.method_12713());
		values.put(data.method_12713(), value);
	}

	@SuppressWarnings("unchecked")
	public <T> T method_12789(class_2940<T> data) { // get
		if (!values.containsKey(data.method_12713())) throw new IllegalArgumentException("Unknown data id " + data.method_12713());
		return (T) values.get(data.method_12713());
	}

	public <T> void method_12778(class_2940<T> data, T value) { // set: notifies the entity on change
		if (!java.util.Objects.equals(values.get(data.method_12713()), value)) {
			values.put(data.method_12713(), value);
			entity.method_5674(data);
		}
	}
}
