// Stand-in for Minecraft's ModelPredicateProviderRegistry, so the mod runs here.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_5272 {
	private static final Map<class_1792, Map<class_2960, class_6395>> ITEM_SPECIFIC = new HashMap<>();

	public static void method_27879(class_1792 item, class_2960 id, class_6395 provider) { // register
		ITEM_SPECIFIC.computeIfAbsent(item, i -> new HashMap<>()).put(id, provider);
	}

	/**
	 * Looks only at item-specific providers, whereas Minecraft first checks its global providers.
	 */
	public static class_6395 method_27878(class_1792 item, class_2960 id) { // get
		Map<class_2960, class_6395> map = ITEM_SPECIFIC.get(item);
		return map == null ? null : map.get(id);
	}
}
