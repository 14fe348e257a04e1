/*
 * Declares the red flash packet id; the registration method body is empty.
 */
package prim.upsidedown.network;

import net.minecraft.class_2960;

public class MyModPackets {

    public static final class_2960 RED_FLASH_PACKET = new class_2960("prims-upside-down-mod", "red_flash");

    public static void registerPackets() {
    }
}
