/*
 * Forces block luminance to 0 while a tracked player is in the Upside Down, by injecting at the
 * head of the block state's getLuminance and setting the return value. The check looks only at the
 * first tracked player with a world, not at where the block is. Blocks equal to
 * class_2246.field_10036 keep their normal value.
 */
package prim.upsidedown.mixin;

import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_4970;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import prim.upsidedown.world.UpsideDownEventTracker;

@Mixin(class_4970.class_4971.class)
public abstract class AbstractBlockStateMixin {

    /**
     * Shadowed so the exempt block can be compared by identity.
     */
    @Shadow
    public abstract class_2248 method_26204();

    @Inject(method = "getLuminance", at = @At("HEAD"), cancellable = true)
    private void overrideBlockGlow(CallbackInfoReturnable<Integer> cir) {
        class_3222 player = getTrackedPlayer();
        if (player != null && UpsideDownEventTracker.isPlayerInUpsideDown(player)) {
            // This block keeps its normal luminance
            if (this.method_26204() == class_2246.field_10036) {
                return;
            }

            // Override the glow effect for all other blocks
            cir.setReturnValue(0); // Prevent blocks from emitting light
        }
    }

    private void forceLightUpdate(class_1937 world, class_2338 blockPos) {
        if (world instanceof class_3218 serverWorld) {
            serverWorld.method_14178().method_17293().method_15513(blockPos); // Re-check the light at this position
        }
    }

    /**
     * Returns the first entry of the shared playersInUpsideDown collection whose world is
     * non-null, or null when there is none, in which case luminance is left unchanged.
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
