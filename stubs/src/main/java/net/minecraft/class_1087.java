// Stand-in for Minecraft's BakedModel, so the mod runs here.
package net.minecraft;

public interface class_1087 {
	class_806 method_4710(); // getOverrides

	// A loaded model: its id (a model id or a model file id) and its overrides.
	record Plain(String id, class_806 overrides) implements class_1087 {
		public class_806 method_4710() { return overrides; }
	}
}
