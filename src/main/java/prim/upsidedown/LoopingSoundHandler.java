/*
 * Starts and stops one looping ambient sound as the client enters or leaves the upsidedown
 * dimension, and is meant to be called on every client tick. The playing instance and a flag live
 * in static fields, so only one copy plays at a time. That exact instance is the one stopped
 * later.
 */
package prim.upsidedown;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1144;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3419;

import prim.upsidedown.core.UDMSounds;

@Environment(EnvType.CLIENT)
public class LoopingSoundHandler {
    private static LoopingSoundInstance loopingSound;
    private static boolean isPlaying = false;

    public static void playLoopingSound() {
        class_310 client = class_310.method_1551();
        class_1144 soundManager = client.method_1483();

        // Check if player is in the upsidedown dimension
        if (client.field_1687 != null && client.field_1687.method_27983().method_29177().equals(
                new class_2960("prims-upside-down-mod", "upsidedown"))) {

            // Play the ambient sound
            if (!isPlaying) {
                // The position is the player's at the moment of entry. The instance has no
                // attenuation, so it stays at full volume as the player moves away from that
                // point.
                loopingSound = new LoopingSoundInstance(
                        UDMSounds.UPSIDE_DOWN_AMBIENCE, 
                        class_3419.field_15256, 
                        1.0f, 1.0f, 
                        client.field_1724.method_23317(), 
                        client.field_1724.method_23318(), 
                        client.field_1724.method_23321()
                );
                soundManager.method_4873(loopingSound);
                isPlaying = true;
            }
        } else {
            // Stop the sound if no longer in the dimension
            if (isPlaying) {
                if (loopingSound != null) {
                    soundManager.method_4870(loopingSound);
                }
                isPlaying = false;
            }
        }
    }
}
