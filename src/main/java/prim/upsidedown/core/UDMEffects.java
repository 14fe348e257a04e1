/*
 * Creates the bleeding status effect when the class loads. It adds the effect to the status effect
 * registry under "bleeding" only when registerEffects() is called.
 */
package prim.upsidedown.core;

import net.minecraft.class_1291;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import prim.upsidedown.effect.BleedingEffect;

public class UDMEffects {
    public static final class_1291 BLEEDING = new BleedingEffect();

    public static void registerEffects() {
        class_2378.method_10230(class_7923.field_41174, new class_2960("prims-upside-down-mod", "bleeding"), BLEEDING);
    }
}
