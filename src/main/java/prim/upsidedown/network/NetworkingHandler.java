/*
 * Registers server-side receivers for the three telekinesis packets and passes each one to
 * TelekinesisHandler. No receiver reads the packet buffer. Each one schedules its work with
 * server.execute, so the handler's static maps are only changed on the server thread rather than
 * in the network callback.
 */
package prim.upsidedown.network;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_3218;

import prim.upsidedown.powers.TelekinesisHandler;

public class NetworkingHandler {

    public static final class_2960 FORCE_WAVE_PACKET = new class_2960("prims-upside-down-mod", "force_wave");

    public static void registerServerHandlers() {
        // Any packet on this id triggers a force wave for the sending player, because no payload
        // is read.
        ServerPlayNetworking.registerGlobalReceiver(FORCE_WAVE_PACKET, (server, player, handler, buf, responseSender) -> {
            server.execute(() -> {
                // Trigger force wave on the server
                class_1937 world = player.method_37908();
                // If the player's world is not a server world, the wave is skipped without any
                // message.
                if (world instanceof class_3218 serverWorld) {
                    TelekinesisHandler.useForceWave(player, serverWorld);
                }
            });
        });
        ServerPlayNetworking.registerGlobalReceiver(TelekinesisHandler.TOGGLE_MODE_PACKET, (server, player, handler, buf, responseSender) -> {
            server.execute(() -> TelekinesisHandler.toggleMode(player));
        });
        ServerPlayNetworking.registerGlobalReceiver(TelekinesisHandler.GRAB_ENTITY_PACKET, (server, player, handler, buf, responseSender) -> {
            server.execute(() -> {
                // The same server-world check guards grab requests before handleLiftOrToggle runs.
                if (player.method_37908() instanceof class_3218 serverWorld) {
                    TelekinesisHandler.handleLiftOrToggle(player, serverWorld);
                }
            });
        });
    }
}
