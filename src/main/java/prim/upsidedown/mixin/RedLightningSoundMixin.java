package prim.upsidedown.mixin;

import net.minecraft.class_1538;
import net.minecraft.class_1937;
import net.minecraft.class_3414;
import net.minecraft.class_3419;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

import prim.upsidedown.core.UDMSounds;
import prim.upsidedown.entities.RedLightningEntity;

/**
 * Replaces every playSound call in lightning tick that has this signature. Red lightning gets one
 * of three custom sounds.
 */
@Mixin(class_1538.class)
public class RedLightningSoundMixin {

    // Replace the sounds played during tick
    @Redirect(
            method = "tick",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/world/World;playSound(DDDLnet/minecraft/sound/SoundEvent;Lnet/minecraft/sound/SoundCategory;FFZ)V"
            )
    )
    private void redirectLightningSound(class_1937 world, double x, double y, double z, class_3414 soundEvent, class_3419 category, float volume, float pitch, boolean useDistance) {
        // Check if this entity is a RedLightningEntity
        if ((Object) this instanceof RedLightningEntity) {
            // Custom sound for red lightning
            class_3414 customSound;
            // nextInt(3) + 1 gives 1 to 3, so each sound has an equal chance and default only
            // handles 3.
            switch (world.field_9229.method_43048(3) + 1) {
                case 1:
                    customSound = UDMSounds.LIGHTNING_01;
                    break;
                case 2:
                    customSound = UDMSounds.LIGHTNING_02;
                    break;
                default:
                    customSound = UDMSounds.LIGHTNING_03;
                    break;
            }

            // Play the custom sound only if the volume is greater than 5.0F
            if (volume > 5.0F) {
                world.method_8486(x, y, z, customSound, category, volume, pitch, useDistance);
            }
        } else {
            // For non-red lightning, use the original sound
            world.method_8486(x, y, z, soundEvent, category, volume, pitch, useDistance);
        }
    }
}
