// Stand-in for Minecraft's Angerable, so the mod runs here.
package net.minecraft;

import java.util.UUID;

public interface class_5354 {
	int method_29507(); // getAngerTime
	void method_29514(int angerTime);
	UUID method_29508(); // getAngryAt
	void method_29513(UUID angryAt);
	void method_29509(); // chooseRandomAngerTime
	class_1309 method_5968();
	void method_5980(class_1309 target);

	default void method_29517(class_2487 nbt) { // writeAngerToNbt
		nbt.method_10569("AngerTime", method_29507());
		if (method_29508() != null) nbt.method_25927("AngryAt", method_29508());
	}
	default void method_29512(class_1937 world, class_2487 nbt) { // readAngerFromNbt
		method_29514(nbt.method_10550("AngerTime"));
		method_29513(nbt.method_25928("AngryAt") ? nbt.method_25926("AngryAt") : null);
	}
	// tickAngerLogic: anger follows the target; it counts down while there is none (or when not persistent)
	default void method_29510(class_3218 world, boolean angerPersistent) {
		class_1309 t = method_5968();
		if (t != null && !t.method_5667().equals(method_29508())) { method_29513(t.method_5667()); method_29509(); }
		if (method_29507() > 0 && (t == null || !angerPersistent)) {
			method_29514(method_29507() - 1);
			if (method_29507() == 0) method_29513(null);
		}
	}
	default boolean method_29515(class_1309 e) { return e != null && e.method_5667().equals(method_29508()); } // shouldAngerAt
}
