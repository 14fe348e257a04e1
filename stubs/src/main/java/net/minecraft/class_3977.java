// Stand-in for Minecraft's VersionedChunkStorage, so the mod runs here.
package net.minecraft;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

// Plain: the world's only writer of its region files (the stand-in keeps live chunks in memory and never saves them).
public class class_3977 {
	private final class_3218 world;
	protected class_3977(class_3218 world) { this.world = world; }

	// setNbt: the chunk's NBT goes into its slot of r.<x>.<z>.mca in the world's region folder
	public synchronized void method_17910(class_1923 pos, class_2487 nbt) {
		class_2960 id = world.method_27983().method_29177();
		Path root = world.method_8503().method_27050(class_5218.field_24188);
		Path dir = (world.method_27983() == class_1937.field_25179 ? root : root.resolve("dimensions").resolve(id.method_12836()).resolve(id.method_12832())).resolve("region");
		try {
			Files.createDirectories(dir);
			try (class_2861 region = new class_2861(dir.resolve("r." + (pos.field_9181 >> 5) + "." + (pos.field_9180 >> 5) + ".mca"), dir, true);
					DataOutputStream out = region.method_21881(pos)) {
				class_2507.method_10628(nbt, out);
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
