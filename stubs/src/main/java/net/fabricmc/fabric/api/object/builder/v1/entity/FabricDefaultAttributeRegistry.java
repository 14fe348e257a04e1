// Stand-in for Fabric API's FabricDefaultAttributeRegistry, so the mod runs here.
package net.fabricmc.fabric.api.object.builder.v1.entity;

import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_5132;
import net.minecraft.class_5135;

public final class FabricDefaultAttributeRegistry {
	private FabricDefaultAttributeRegistry() {}
	// a later registration for the same type replaces the earlier one
	public static void register(class_1299<? extends class_1309> type, class_5132.class_5133 builder) { register(type, builder.method_26866()); }
	public static void register(class_1299<? extends class_1309> type, class_5132 container) { class_5135.DEFAULTS.put(type, container); }
}
