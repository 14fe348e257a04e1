package prim.upsidedown.mixin;

import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3419;
import net.minecraft.class_5321;
import net.minecraft.class_6880;
import net.minecraft.class_7924;
import net.minecraft.server.MinecraftServer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Copies every sound played in the Overworld to all players in the Upside Down dimension.
 */
@Mixin(class_3218.class)
public abstract class SoundEventMixin {

    /**
     * Not cancellable, so the original sound still plays in the Overworld.
     */
    @Inject(method = "playSound", at = @At("HEAD"))
    private void onPlaySound(class_1657 excludedPlayer, double x, double y, double z, class_6880<class_3414> sound, class_3419 category, float volume, float pitch, long seed, CallbackInfo ci) {
        class_3218 world = (class_3218) (Object) this; // Safe cast to ServerWorld

        // Check if the world is the Overworld
        if (world.method_27983() == class_1937.field_25179) {
            // Get the sound event
            class_3414 soundEvent = sound.comp_349();

            // Debugging statement
            System.out.println("[Debug] Sound played in Overworld: " + soundEvent.method_14833());

            // Convert double coordinates to a BlockPos
            class_2338 pos = class_2338.method_49637(x, y, z);
            System.out.println("[Debug] Sound position: " + pos);

            // Broadcast the sound to the Upside Down dimension
            broadcastSoundToUpsideDown(soundEvent, category, pos, volume, pitch, world.method_8503());
        }
    }

    /**
     * Plays the sound at the same coordinates in the Upside Down. It does nothing beyond logging
     * when that world is not loaded.
     */
    private static void broadcastSoundToUpsideDown(class_3414 soundEvent, class_3419 category, class_2338 pos, float volume, float pitch, MinecraftServer server) {
        // Define the Upside Down world key
        class_5321<class_1937> upsideDownKey = class_5321.method_29179(
                class_7924.field_41223,
                new class_2960("prims-upside-down-mod", "upsidedown")
        );
        // The namespace and path must match the registered dimension, or the lookup returns null.
        class_3218 upsideDownWorld = server.method_3847(upsideDownKey);

        // Debugging if Upside Down world is found
        if (upsideDownWorld != null) {
            System.out.println("[Debug] Broadcasting sound to Upside Down: " + soundEvent.method_14833());

            // Play the sound once for all players in the Upside Down dimension (no player is left out)
            if (!upsideDownWorld.method_18456().isEmpty()) {
                upsideDownWorld.method_8396(null, pos, soundEvent, category, volume, pitch);
            }
            for (class_1657 player : upsideDownWorld.method_18456()) {

                // Debugging for each player
                System.out.println("[Debug] Sound played for player: " + player.method_5477().getString());
            }
        } else {
            System.out.println("[Debug] Upside Down world not found or not loaded.");
        }
    }
}
