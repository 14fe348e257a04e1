// Stand-in for Minecraft's TrackedDataHandler, so the mod runs here.
package net.minecraft;

public interface class_2941<T> {
	static <T> class_2941<T> of() { return new class_2941<T>() {}; }
}
