package prim.upsidedown.dimension;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5218;

import prim.upsidedown.world.UpsideDownEventTracker;
import prim.upsidedown.world.UpsideDownSyncHandler;

public class UpsideDownInitializer {

    /**
     * File created next to the save data; if it exists, a non-forced initialize call returns at
     * once.
     */
    private static final String INIT_MARKER_FILE = "UpsidedownInitCheck";

    /**
     * Initializes the Upside Down dimension.
     *
     * @param overworld The Overworld ServerWorld.
     * @param upsideDown The Upside Down ServerWorld.
     * @param player Optionally, the player who initiated this (used for feedback). Can be null for server-side initialization.
     * @param force Whether to force reinitialization even if the marker file exists.
     */
    public static void initialize(class_3218 overworld, class_3218 upsideDown, class_3222 player, boolean force) {
        // One marker file under the method_27050 path, checked by every later call.
        Path markerFilePath = overworld.method_8503().method_27050(class_5218.field_24188).resolve(INIT_MARKER_FILE);

        if (Files.exists(markerFilePath) && !force) {
            // Silently return if already initialized (no player feedback)
            return;
        }

        if (player != null) {
            player.method_7353(class_2561.method_43470("Initializing the Upside Down..."), false);
        }

        try {
            // Perform the mirroring
            if (player != null) {
                player.method_7353(class_2561.method_43470("Performing seamless world mirror..."), false);
            }

            UpsideDownEventTracker.withLightsOn(() -> { UpsideDownSyncHandler.massSyncSavedChunks(overworld, upsideDown); return null; });

            // Created only once the mirror has run, so a mirror that throws or is cut off runs
            // again on the next call. If createFile throws, that failure only produces the
            // message and the stack trace.
            if (!Files.exists(markerFilePath)) {
                Files.createFile(markerFilePath);
            }

            if (player != null) {
                player.method_7353(class_2561.method_43470("The Upside Down has been successfully mirrored!"), false);
            }
        } catch (IOException e) {
            if (player != null) {
                player.method_7353(class_2561.method_43470("Failed to initialize the Upside Down: " + e.getMessage()), false);
            }
            e.printStackTrace();
        }
    }
}
