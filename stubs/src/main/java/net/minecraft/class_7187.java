// Stand-in for Minecraft's keyframe animation helper, so the mod runs here: applies an animation's bone transformations at a time.
package net.minecraft;

import java.util.List;
import java.util.Map;

public final class class_7187 {
	private class_7187() {}

	public static void method_41938(class_5597<?> model, class_7184 animation, long runningTime, float scale) { // animate
		float seconds = runningTime / 1000.0F;
		if (animation.looping() && animation.lengthInSeconds() > 0) seconds %= animation.lengthInSeconds();
		for (Map.Entry<String, List<class_7184.Transformation>> e : animation.boneAnimations().entrySet()) {
			class_630 part = model.method_41919(e.getKey());
			if (part == null) continue;
			for (class_7184.Transformation t : e.getValue()) t.apply(part, seconds, scale);
		}
	}
}
