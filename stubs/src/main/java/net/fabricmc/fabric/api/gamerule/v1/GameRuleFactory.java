// Stand-in for Fabric API's GameRuleFactory, so the mod runs here.
package net.fabricmc.fabric.api.gamerule.v1;

import net.minecraft.class_1928;

public final class GameRuleFactory {
	private GameRuleFactory() {}
	public static class_1928.class_4314<class_1928.class_4310> createBooleanRule(boolean defaultValue) { return class_1928.class_4310.method_20759(defaultValue); }
}
