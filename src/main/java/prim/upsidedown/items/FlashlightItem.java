/*
 * Item that flips an Active flag in its stack NBT each time it is used and, while active, keeps a
 * light block alive where its holder is looking. On every server-side inventory tick for a player,
 * it casts a ray up to 20 blocks from the eyes and picks the block beside the hit face, or the
 * ray's end if nothing is hit. It then refreshes an existing flashlight block there or places a
 * new one into air. The static NBT helpers read and write Active and Intensity, with 15 used
 * whenever Intensity is absent.
 */
package prim.upsidedown.items;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2680;
import net.minecraft.class_3959;
import net.minecraft.class_3965;

import prim.upsidedown.blocks.FlashLightBlock;
import prim.upsidedown.core.UDMBlocks;

public class FlashlightItem extends class_1792 {
    public FlashlightItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        // Reads the current flag and stores its negation, so a stack with no NBT counts as
        // inactive and its first use turns it on; setActive also seeds Intensity at that point.
        boolean active = !isActive(stack);
        setActive(stack, active);
        user.method_6104(hand);
        // The stack was changed in place, so the same instance is handed back in the result.
        return class_1271.method_22427(stack);
    }

    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        // Light blocks are placed only when field_9236 is false and only for player holders.
        if (!world.field_9236 && entity instanceof class_1657 player) {
            boolean active = isActive(stack);
            // Lights only when the slot is selected or the stack is the very instance returned by
            // player.method_6079(), so an active flashlight elsewhere in the inventory does
            // nothing.
            if (active && (selected || player.method_6079() == stack)) {
                // Raises stored values of 0 or below to 1, so an intensity of 0 still places a
                // level-1 light.
                int intensity = Math.max(1, getIntensity(stack));
                placeLight(player, world, intensity);
            }
        }
    }

    /**
     * Called every qualifying tick, so the light follows the beam; each placement or refresh sets
     * LIFETIME to 3.
     */
    private void placeLight(class_1657 player, class_1937 world, int intensity) {
        double maxDistance = 20.0;
        class_243 eyePos = player.method_33571();
        class_243 lookVec = player.method_5828(1.0f); // Get look direction
        // The end point is the eye position plus the look vector scaled by 20; looking straight
        // down from eye height 65.6 gives an end y of 45.6.
        class_243 endPos = eyePos.method_1019(lookVec.method_1021(maxDistance)); // Calculate end position

        // Raycast to find the position to place the light
        class_3959 context = new class_3959(
                eyePos,
                endPos,
                class_3959.class_3960.field_17558,
                class_3959.class_242.field_1348, // NONE
                player
        );
        class_3965 hitResult = world.method_17742(context);

        class_2338 pos;
        // Floored on every axis, so an end coordinate of -3.7 gives the block at -4.
        if (hitResult.method_17783() == class_239.class_240.field_1333) {
            // Use the end position directly if no block is hit
            pos = class_2338.method_49637(endPos.field_1352, endPos.field_1351, endPos.field_1350);
        } else {
            // Adjust the position to be adjacent to the hit surface
            pos = hitResult.method_17777().method_10093(hitResult.method_17780()); // Offset position by the side
        }

        class_2680 currentState = world.method_8320(pos);
        // An existing flashlight block is rewritten only when its intensity differs or its
        // lifetime has dropped below 3, so a still beam does not write the block on every tick.
        if (currentState.method_27852(UDMBlocks.FLASHLIGHT_BLOCK)) {
            if (currentState.method_11654(FlashLightBlock.INTENSITY) != intensity || currentState.method_11654(FlashLightBlock.LIFETIME) < 3) {
                world.method_8652(
                        pos,
                        currentState
                                .method_11657(FlashLightBlock.INTENSITY, intensity)
                                .method_11657(FlashLightBlock.LIFETIME, 3),
                        2
                );
            }
        } else if (world.method_22347(pos)) {
            // New light blocks go only into air, so the beam never replaces another block; they
            // start with the same lifetime of 3 as refreshed ones.
            world.method_8652(
                    pos,
                    UDMBlocks.FLASHLIGHT_BLOCK.method_9564()
                            .method_11657(FlashLightBlock.INTENSITY, intensity)
                            .method_11657(FlashLightBlock.LIFETIME, 3),
                    3
            );
        }
    }

    public static boolean isActive(class_1799 stack) {
        // False when the stack has no NBT or no Active key, so untouched stacks are inactive.
        return stack.method_7985() && stack.method_7969().method_10545("Active") && stack.method_7969().method_10577("Active");
    }

    public static void setActive(class_1799 stack, boolean active) {
        // method_7948 returns the stack's NBT compound and creates one when the stack has none.
        class_2487 nbt = stack.method_7948();
        nbt.method_10556("Active", active);
        // Intensity is written only when missing, so toggling never resets a value stored by
        // setIntensity.
        if (!nbt.method_10545("Intensity")) {
            nbt.method_10569("Intensity", 15);
        }
    }

    public static int getIntensity(class_1799 stack) {
        if (stack.method_7985() && stack.method_7969().method_10545("Intensity")) {
            return stack.method_7969().method_10550("Intensity");
        }
        // Same default of 15 that setActive seeds.
        return 15;
    }

    public static void setIntensity(class_1799 stack, int intensity) {
        // Stored as given with no range check; placeLight later raises values below 1 to 1.
        stack.method_7948().method_10569("Intensity", intensity);
    }
}
