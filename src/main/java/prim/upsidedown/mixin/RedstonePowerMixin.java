package prim.upsidedown.mixin;

import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_4970;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import prim.upsidedown.world.UpsideDownRedstoneManager;

/**
 * Lets the custom redstone system add power to any block state, for both weak and strong queries.
 */
@Mixin(class_4970.class_4971.class)
public class RedstonePowerMixin {

    @Inject(method = "getWeakRedstonePower", at = @At("HEAD"), cancellable = true)
    private void getUpsideDownRedstonePower(class_1922 world, class_2338 pos, class_2350 direction, CallbackInfoReturnable<Integer> cir) {
        // Other class_1922 views skip the override and use the default power.
        if (world instanceof class_1937 actualWorld) {
            // Use the UpsideDownRedstoneManager to retrieve the current power at this position
            int power = UpsideDownRedstoneManager.getRedstonePower(actualWorld, pos);
            // Only positive values override. With 0 or less, the default power is used, so the
            // custom system can raise power but never cut it to zero.
            if (power > 0) {
                // If there's any redstone power set by the custom system, return that value
                cir.setReturnValue(power);
            }
        }
    }

    @Inject(method = "getStrongRedstonePower", at = @At("HEAD"), cancellable = true)
    private void getUpsideDownStrongRedstonePower(class_1922 world, class_2338 pos, class_2350 direction, CallbackInfoReturnable<Integer> cir) {
        if (world instanceof class_1937 actualWorld) {
            // Use the UpsideDownRedstoneManager to retrieve the current power at this position
            int power = UpsideDownRedstoneManager.getRedstonePower(actualWorld, pos);
            // Strong power uses the same stored value as weak power, so both always agree.
            if (power > 0) {
                // If there's any redstone power set by the custom system, return that value
                cir.setReturnValue(power);
            }
        }
    }
}
