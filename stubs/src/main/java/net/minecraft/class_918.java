// Stand-in for Minecraft's ItemRenderer, so the mod runs here: resolves the model and records each model drawn.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_918 {
	public record Rendered(class_1799 stack, class_811 mode, class_1087 model) {}

	private final class_763 field_4732; // models
	public final List<Rendered> rendered = new ArrayList<>();

	public class_918(class_1092 modelManager) { this.field_4732 = new class_763(modelManager); }

	public class_1087 method_4019(class_1799 stack, class_1937 world, class_1309 entity, int seed) { // getModel: item model, then its overrides
		class_1087 model = field_4732.method_3308(stack);
		class_1087 resolved = model.method_4710().method_3495(model, stack, world instanceof class_638 cw ? cw : null, entity, seed);
		return resolved == null ? field_4732.method_3303().method_4744() : resolved;
	}

	// renderItem for an entity's stack (hands) or a GUI slot (entity null).
	public void method_23177(class_1309 entity, class_1799 stack, class_811 mode, boolean leftHanded, class_4587 matrices, class_4597 consumers, class_1937 world, int light, int overlay, int seed) {
		if (stack.method_7960()) return;
		method_23179(stack, mode, leftHanded, matrices, consumers, light, overlay, method_4019(stack, world, entity, seed));
	}

	public void method_23179(class_1799 stack, class_811 mode, boolean leftHanded, class_4587 matrices, class_4597 consumers, int light, int overlay, class_1087 model) { // renderItem
		rendered.add(new Rendered(stack, mode, model));
	}
}
