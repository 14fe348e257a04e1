/*
 * Subscribes to Fabric's server chunk-load and world-load events. Each listener acts only when the
 * world is a server world.
 */
package prim.upsidedown.core;

import java.util.HashSet;
import java.util.Set;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerChunkEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerWorldEvents;
import net.minecraft.class_1923;
import net.minecraft.class_3218;

public class UDMEventHandler {

    private static final Set<class_1923> processedChunks = new HashSet<>();

    /**
     * Each call adds another pair of listeners, so call it once during initialization.
     */
    public static void registerBlockEvents() {
        ServerChunkEvents.CHUNK_LOAD.register((world, chunk) -> {
            if (world instanceof class_3218 serverWorld) {
            }
        });

        ServerWorldEvents.LOAD.register((server, world) -> {
            if (world instanceof class_3218 serverWorld) {
            }
        });
    }
}
