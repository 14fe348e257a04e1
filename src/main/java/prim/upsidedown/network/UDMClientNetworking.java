/*
 * Registers client receivers for two server packets, one that triggers a red flash and one that
 * clears the vine renderer cache. Neither receiver reads the buffer. Each defers its action to the
 * client thread with client.execute.
 */
package prim.upsidedown.network;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2960;

import prim.upsidedown.render.VineRenderer;
import prim.upsidedown.util.UpsideDownVisuals;

@Environment(EnvType.CLIENT)
public class UDMClientNetworking {

    /**
     * Same id string as MyModPackets.RED_FLASH_PACKET, so a sender using either constant reaches
     * this receiver.
     */
    public static final class_2960 RED_FLASH_PACKET = new class_2960("prims-upside-down-mod", "red_flash");

    public static void registerReceivers() {
        ClientPlayNetworking.registerGlobalReceiver(RED_FLASH_PACKET, (client, handler, buf, responseSender) -> {
            client.execute(() -> {
                UpsideDownVisuals.triggerFlash(); // Trigger the red flash on the client
            });
        });
        ClientPlayNetworking.registerGlobalReceiver(NetworkPackets.RESET_VINES_PACKET, (client, handler, buf, responseSender) -> {
            client.execute(() -> {
                VineRenderer.clearCache();
            });
        });
    }
}
