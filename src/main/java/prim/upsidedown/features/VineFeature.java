package prim.upsidedown.features;

import com.mojang.serialization.Codec;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2541;
import net.minecraft.class_3031;
import net.minecraft.class_3111;
import net.minecraft.class_5281;
import net.minecraft.class_5821;

/**
 * Scatters vines around the feature origin. Each attempt places at most one vine, and attempts
 * that land on the same spot do not add extra vines.
 */
public class VineFeature extends class_3031<class_3111> {

    public VineFeature(Codec<class_3111> configCodec) {
        super(configCodec);
    }

    @Override
    public boolean method_13151(class_5821<class_3111> context) {
        class_5281 world = context.method_33652();
        // The spread is taken from this position, so 100 tries cover the 16-block cube around it.
        class_2338 origin = context.method_33655(); // Get the starting position

        // Attempt to place 100 vines in a 16x16x16 area centred around the origin
        for (int i = 0; i < 100; i++) {
            // Generate a random position within the 16x16x16 region
            class_2338 randomPos = origin.method_10069(
                    context.method_33654().method_43048(16) - 8, // X (-8 to 7)
                    context.method_33654().method_43048(16) - 8, // Y (-8 to 7)
                    context.method_33654().method_43048(16) - 8  // Z (-8 to 7)
            );

            // Check if the position is air and the block below passes the solidity check
            if (world.method_22347(randomPos) && world.method_8320(randomPos.method_10074()).method_26225()) {
                // Every attempt that passes the check writes a vine hanging on the first side that
                // can hold it (vines take no hold on the floor), so one call can place anywhere
                // from 0 to 100 vines.
                for (class_2350 side : class_2350.values()) {
                    if (side != class_2350.field_11033 && class_2541.method_10821(world, randomPos.method_10093(side), side)) {
                        world.method_8652(randomPos, class_2246.field_10597.method_9564().method_11657(class_2541.method_10828(side), true), 2); // Place vine
                        break;
                    }
                }
            }
        }

        // Reports success even when no vine was placed.
        return true;
    }
}
