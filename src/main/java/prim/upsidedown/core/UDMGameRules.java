/*
 * Declares a boolean game rule named upsideDownWar, false by default, in a vanilla game rule
 * category. Registration happens in the static initializer. Other code reads the rule through the
 * UPSIDE_DOWN_WAR key, and calling register() makes sure the class has loaded.
 */
package prim.upsidedown.core;

import net.fabricmc.fabric.api.gamerule.v1.GameRuleFactory;
import net.fabricmc.fabric.api.gamerule.v1.GameRuleRegistry;
import net.minecraft.class_1928;

public class UDMGameRules {

    public static final class_1928.class_4313<class_1928.class_4310> UPSIDE_DOWN_WAR =
            GameRuleRegistry.register(
                    "upsideDownWar",
                    class_1928.class_5198.field_24098,
                    GameRuleFactory.createBooleanRule(false)
            );

    public static void register() {
        // Left empty: loading the class registers the static field.
    }
}
