// Stand-in for Minecraft's AttributeContainer, so the mod runs here.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_5131 {
	private final Map<class_1320, class_1324> instances = new LinkedHashMap<>();
	public class_5131(class_5132 defaults) {
		// Creates every attribute instance up front, whereas Minecraft creates each one lazily on
		// its first lookup.
		defaults.values.forEach((a, v) -> instances.put(a, new class_1324(a, v)));
	}
	public class_1324 method_26842(class_1320 attribute) { return instances.get(attribute); } // getCustomInstance
	public double method_26852(class_1320 attribute) { // getValue
		class_1324 i = instances.get(attribute);
		if (i == null) throw new IllegalArgumentException("Can't find attribute " + attribute);
		return i.method_6194();
	}
}
