// Stand-in for Minecraft's RegistryEntry, so the mod runs here.
package net.minecraft;

public interface class_6880<T> {
	T comp_349();
	// direct (unregistered) entry
	static <T> class_6880<T> method_40223(T value) { return () -> value; }

	// Reference
	public class class_6883<T> implements class_6880<T> {
		final class_5321<T> key;
		private final T value;
		public class_6883(class_5321<T> key, T value) { this.key = key; this.value = value; }
		public T comp_349() { return value; }
		public String toString() { return "Reference{" + key + "=" + value + "}"; }
	}
}
