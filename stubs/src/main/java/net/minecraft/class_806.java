// Stand-in for Minecraft's ModelOverrideList, so the mod runs here: picks the last override whose predicates all reach their thresholds.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class class_806 {
	public static final class_806 field_4292 = new class_806(); // EMPTY
	public record Entry(Map<class_2960, Float> predicates, class_1087 model) {}
	public final List<Entry> overrides = new ArrayList<>();

	public class_1087 method_3495(class_1087 model, class_1799 stack, class_638 world, class_1309 entity, int seed) { // apply
		for (int i = overrides.size() - 1; i >= 0; i--) {
			Entry o = overrides.get(i);
			boolean matches = true;
			for (Map.Entry<class_2960, Float> p : o.predicates().entrySet()) {
				class_6395 provider = class_5272.method_27878(stack.method_7909(), p.getKey());
				float value = provider == null ? Float.NEGATIVE_INFINITY : Math.max(0, Math.min(1, provider.method_27825(stack, world, entity, seed)));
				if (value < p.getValue()) matches = false;
			}
			if (matches) return o.model();
		}
		return model;
	}
}
