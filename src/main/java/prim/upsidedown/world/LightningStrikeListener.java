/*
 * Watches entities as they load and reacts only to lightning in a server world. It sends an empty
 * red-flash packet to players within 100 blocks of the strike. The packet carries no data, so the
 * client learns only that a flash happened. Calling register again attaches a second listener, and
 * each strike would then be sent twice.
 */
package prim.upsidedown.world;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1538;
import net.minecraft.class_2338;
import net.minecraft.class_3218;

import prim.upsidedown.network.MyModPackets;

public class LightningStrikeListener {
    public static void register() {
        ServerEntityEvents.ENTITY_LOAD.register((entity, world) -> {
            if (entity instanceof class_1538 lightning) {
                handleLightningStrike(lightning);
            }
        });
    }

    private static void handleLightningStrike(class_1538 lightning) {
        // Returns early when the world's field_9236 flag is set, so only a class_3218 world
        // reaches the send below.
        if (lightning.method_37908().field_9236) {
            return;
        }

        if (lightning.method_37908() instanceof class_3218 serverWorld) {
            sendRedFlashPacket(serverWorld, lightning.method_24515(), 100);
        }
    }

    private static void sendRedFlashPacket(class_3218 world, class_2338 pos, double range) {
        // Squared distance is compared with the range squared, so no square root is needed. With
        // range 100, a player 90 blocks away gives 8100 and passes, while one 101 blocks away
        // gives 10201 and does not.
        world.method_18766(player ->
                player.method_5649(pos.method_10263(), pos.method_10264(), pos.method_10260()) <= range * range
        ).forEach(player ->
                ServerPlayNetworking.send(
                        player,
                        MyModPackets.RED_FLASH_PACKET,
                        PacketByteBufs.empty()
                )
        );
    }
}
