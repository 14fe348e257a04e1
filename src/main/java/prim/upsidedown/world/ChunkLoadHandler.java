/*
 * Declares three static no-argument hooks; calling any of them has no effect.
 */
package prim.upsidedown.world;

public class ChunkLoadHandler {

    public static void clearCaches() {
    }

    public static void clearProcessedChunks() {
    }

    public static void register() {
    }
}
