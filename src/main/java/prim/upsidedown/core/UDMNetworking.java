/*
 * Installs a global server receiver for set_intensity packets. Each packet carries one int, which
 * is written onto the flashlight the sender holds in the main hand. The receiver runs off the
 * server thread, so the value is read there and the item change is queued onto the server thread.
 */
package prim.upsidedown.core;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1799;
import net.minecraft.class_2960;

import prim.upsidedown.items.FlashlightItem;

public class UDMNetworking {
    /**
     * The id is built here but not used within this class.
     */
    public static final class_2960 TELEPORT_PACKET_ID = new class_2960("modid", "demogorgon_teleport");

    public static void registerPackets() {
        ServerPlayNetworking.registerGlobalReceiver(new class_2960("prims-upside-down-mod", "set_intensity"),
                (server, player, handler, buf, responseSender) -> {
                    // The buffer must be read before the handler returns, so the int is taken here
                    // rather than inside the queued task.
                    int intensity = buf.readInt();
                    // Inventory and item data belong to the server thread, so the update is queued
                    // there.
                    server.execute(() -> {
                        // The held item is checked when the task runs. If the player switched away
                        // from a flashlight in between, nothing changes.
                        class_1799 stack = player.method_6047();
                        if (stack.method_7909() instanceof FlashlightItem) {
                            FlashlightItem.setIntensity(stack, intensity);
                        }
                    });
                }
        );
    }
}
