// Stand-in for Minecraft's Heightmap, so the mod runs here.
package net.minecraft;

import java.util.function.Predicate;

public class class_2902 {
	// Type: which states count as the top of a column
	public enum class_2903 {
		field_13197(s -> s.method_51366() || !s.method_26227().method_15769()); // MOTION_BLOCKING
		private final Predicate<class_2680> blocks;
		class_2903(Predicate<class_2680> blocks) { this.blocks = blocks; }
		public boolean test(class_2680 state) { return blocks.test(state); }
	}
}
