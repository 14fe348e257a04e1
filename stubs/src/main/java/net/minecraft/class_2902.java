// Stand-in for Minecraft's Heightmap, so the mod runs here.
package net.minecraft;

import java.util.function.Predicate;

public class class_2902 {
	// Type: which states count as the top of a column
	public enum class_2903 {
		field_13194(s -> !s.method_26215()), // WORLD_SURFACE
		field_13197(s -> s.method_51366() || !s.method_26227().method_15769()), // MOTION_BLOCKING
		field_13203(s -> (s.method_51366() || !s.method_26227().method_15769()) && !s.method_26164(class_3481.field_15503)), // MOTION_BLOCKING_NO_LEAVES
		field_13200(class_4970.class_4971::method_51366); // OCEAN_FLOOR
		private final Predicate<class_2680> blocks;
		class_2903(Predicate<class_2680> blocks) { this.blocks = blocks; }
		public boolean test(class_2680 state) { return blocks.test(state); }
	}
}
