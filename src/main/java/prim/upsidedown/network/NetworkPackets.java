/*
 * Declares the packet ids for the vine reset and the chunk load; the register method body is
 * empty.
 */
package prim.upsidedown.network;

import net.minecraft.class_2960;

public class NetworkPackets {
    public static final class_2960 RESET_VINES_PACKET = new class_2960("prims-upside-down-mod", "reset_vines");
    public static final class_2960 CHUNK_LOAD_PACKET = new class_2960("prims-upside-down-mod", "chunk_load");

    public static void register() {
    }
}
