/*
 * Replaces the compass's inventoryTick on the server for living holders. When a stack lacks any of
 * the three lodestone NBT keys, it searches for the nearest mothergate structure and writes that
 * position and the current dimension into the stack through the shadowed method. The original tick
 * is cancelled on every such call, whether or not a target was found. A failed search leaves the
 * keys unset, so it is retried on the next tick.
 */
package prim.upsidedown.mixin;

import com.mojang.datafixers.util.Pair;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1759;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2794;
import net.minecraft.class_2960;
import net.minecraft.class_3195;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5321;
import net.minecraft.class_6880;
import net.minecraft.class_6885;
import net.minecraft.class_7924;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1759.class)
public abstract class CompassItemMixin {

    /**
     * Calling this fills the NBT that isTargetSet later checks, so a found target is written once
     * per stack.
     */
    @Shadow
    protected abstract void method_27315(class_5321<class_1937> worldKey, class_2338 blockPos, class_2487 nbtCompound); // Shadow the protected writeNbt method

    @Inject(method = "inventoryTick", at = @At("HEAD"), cancellable = true)
    private void overrideCompassBehavior(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected, CallbackInfo ci) {
        // Client calls and non-living holders return here and run the normal compass tick.
        if (world.field_9236 || !(entity instanceof class_1309)) return;

        if (world instanceof class_3218 serverWorld) {
            if (!isTargetSet(stack)) {
                class_2338 motherGatePos = findNearestMotherGate(serverWorld, entity.method_24515());
                if (motherGatePos != null) {
                    class_2487 nbt = stack.method_7948();  // Obtain the NbtCompound

                    // Update NBT data
                    this.method_27315(serverWorld.method_27983(), motherGatePos, nbt);

                    System.out.println("Tracking new Mothergate at: " + motherGatePos);
                    System.out.println("NBT Data after writeNbt: " + nbt);

                    // Refresh compass to force an update
                    refreshCompass(stack, serverWorld, (class_1309) entity);
                } else {
                    System.out.println("No Gate Tree found.");
                }
            }
            ci.cancel();  // Prevent further execution of the default behavior
        }
    }

    /**
     * All three keys must be present; their values are not checked. method_7948 creates an empty
     * compound when the stack has none, so this check can add NBT to a plain compass.
     */
    private static boolean isTargetSet(class_1799 stack) {
        return stack.method_7948().method_10545("LodestoneTracked") &&
                stack.method_7948().method_10545("LodestonePos") &&
                stack.method_7948().method_10545("LodestoneDimension");
    }

    /**
     * Resolves the mothergate key in the structure registry and asks the chunk generator for the
     * nearest instance around currentPos, passing a radius of 500. It returns null both when the
     * structure is not registered and when none is found.
     */
    private static class_2338 findNearestMotherGate(class_3218 world, class_2338 currentPos) {
        // Get the registry key for the Mothergate structure
        class_5321<class_3195> structureKey = class_5321.method_29179(
                class_7924.field_41246,
                new class_2960("prims-upside-down-mod", "mothergate")
        );

        // Retrieve the structure entry from the registry manager's structure registry
        class_6880.class_6883<class_3195> structureEntry =
                world.method_30349().method_30530(class_7924.field_41246).method_40264(structureKey)
                        .orElse(null);

        if (structureEntry == null) {
            System.out.println("[Debug] Gate Tree structure not found in the registry.");
            return null;
        }

        class_2794 chunkGenerator = world.method_14178().method_12129();

        // Locate the nearest Mothergate structure
        Pair<class_2338, class_6880<class_3195>> locatedStructure =
                chunkGenerator.method_12103(world, class_6885.method_40246(structureEntry), currentPos, 500, false);

        if (locatedStructure != null) {
            // Only the position part of the pair is used; the matched structure entry is ignored.
            class_2338 locatedPos = locatedStructure.getFirst();
            System.out.println("[Debug] Gate Tree found at: " + locatedPos);  // Log the found position
            return locatedPos;
        } else {
            System.out.println("[Debug] No Gate Tree found.");
        }

        return null;
    }

    /**
     * Acts only for server players, calling method_7623 on their field_7512 after the NBT change;
     * the stack and world parameters are not used.
     */
    private static void refreshCompass(class_1799 stack, class_3218 serverWorld, class_1309 entity) {
        if (entity instanceof class_3222 serverPlayer) {
            serverPlayer.field_7512.method_7623();
        }
    }

}
