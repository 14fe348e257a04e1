// Stand-in for Minecraft's Animation, so the mod runs here: a length in seconds, looping or not, and bone transformations.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public record class_7184(float lengthInSeconds, boolean looping, Map<String, List<class_7184.Transformation>> boneAnimations) {

	// Sets a bone's transform for a time in seconds (keyframe interpolation lives in the transformation).
	@FunctionalInterface
	public interface Transformation {
		void apply(class_630 part, float seconds, float scale);
	}

	// Builder
	public static class class_7185 {
		private final float length;
		private boolean looping;
		private final Map<String, List<Transformation>> bones = new LinkedHashMap<>();

		private class_7185(float length) { this.length = length; }

		public static class_7185 method_41818(float lengthInSeconds) { return new class_7185(lengthInSeconds); } // create

		public class_7185 method_41824() { looping = true; return this; } // looping

		public class_7184 method_41821() { return new class_7184(length, looping, bones); } // build
	}
}
