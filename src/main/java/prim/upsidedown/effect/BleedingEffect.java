/*
 * Subclass of class_1291 with category class_4081.field_18272 and colour 0x8B0000; its hook only
 * logs, and only on class_3218 worlds.
 */
package prim.upsidedown.effect;

import net.minecraft.class_1291;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_3218;
import net.minecraft.class_4081;

public class BleedingEffect extends class_1291 {
    public BleedingEffect() {
        super(class_4081.field_18272, 0x8B0000); // Dark red color
    }

    @Override
    public void method_5572(class_1309 livingEntity, int amplifier) {
        super.method_5572(livingEntity, amplifier);

        // The modulo check spaces the log lines out: field_6012 values 20 and 40 print, 21 to 39
        // do not.
        if (livingEntity.method_37908() instanceof class_3218 && livingEntity.field_6012 % 20 == 0) {
            System.out.println("Bleeding effect active on: " + livingEntity.method_5477().getString());
        }
    }

    public boolean method_5552(int duration, int amplifier) {
        return true;
    }

    public boolean canApply(class_1309 entity) {
        return entity instanceof class_1657;
    }
}
