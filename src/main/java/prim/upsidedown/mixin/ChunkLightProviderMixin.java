/*
 * Sets every light level reported by the chunk light provider to 0 while a tracked player is in
 * the Upside Down, by injecting at the head of getLightLevel and setting the return value. The
 * blockPos argument is never read, so the override covers all positions at once.
 */
package prim.upsidedown.mixin;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3558;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import prim.upsidedown.world.UpsideDownEventTracker;

@Mixin(class_3558.class)
public abstract class ChunkLightProviderMixin {

    @Inject(method = "getLightLevel", at = @At("HEAD"), cancellable = true)
    private void overrideBlockLightLevel(class_2338 blockPos, CallbackInfoReturnable<Integer> cir) {
        class_3222 player = getTrackedPlayer();
        if (player != null && UpsideDownEventTracker.isPlayerInUpsideDown(player)) {
            // Override the default light level to 0 (no light emission)
            cir.setReturnValue(0);
        }
    }

    private void forceLightUpdate(class_1937 world, class_2338 blockPos) {
        if (world instanceof class_3218 serverWorld) {
            serverWorld.method_14178().method_17293().method_15513(blockPos); // Re-check the light at this position
        }
    }

    /**
     * First tracked player with a non-null world, or null, which lets the normal light levels
     * through.
     */
    private class_3222 getTrackedPlayer() {
        for (class_3222 player : UpsideDownEventTracker.playersInUpsideDown) {
            if (player.method_37908() != null) {
                return player;
            }
        }
        return null;
    }
}
