package prim.upsidedown.mixin;

import net.minecraft.class_1538;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import prim.upsidedown.entities.RedLightningEntity;

/**
 * Stops red lightning from starting fires, while ordinary lightning still does.
 */
@Mixin(class_1538.class)
public class LightningFireMixin {

    // Target the lightning entity's spawnFire method
    @Inject(method = "spawnFire", at = @At("HEAD"), cancellable = true)
    private void stopRedLightningFire(int spreadAttempts, CallbackInfo ci) {
        // Check if this entity is an instance of RedLightningEntity
        if ((Object) this instanceof RedLightningEntity) {
            // Cancel the fire effect if it's red lightning
            ci.cancel();
        }
    }
}
