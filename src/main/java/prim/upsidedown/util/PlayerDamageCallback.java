package prim.upsidedown.util;

import java.util.HashMap;
import java.util.Random;
import java.util.UUID;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1293;
import net.minecraft.class_3222;

import prim.upsidedown.core.UDMEffects;

/**
 * Server hook that may give a player the bleeding effect when they take a fresh hit.
 */
public class PlayerDamageCallback {
    // Track the last damage tick for each player
    private static final HashMap<UUID, Integer> playerDamageTracker = new HashMap<>();

    public static void register() {
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            // Iterate through all players in the server
            for (class_3222 player : server.method_3760().method_14571()) {
                UUID playerUUID = player.method_5667();

                // Check if the player is damaged
                if (player.field_6235 > 0) {
                    // Get the last damage tick for this player
                    int lastDamageTick = playerDamageTracker.getOrDefault(playerUUID, -1);
                    // Age plus hurt time stays the same on every tick of one hurt period, so it
                    // marks the hit itself and each hit is rolled once.
                    int damageTick = player.field_6012 + player.field_6235;

                    // If this is a new damage event, apply the effect
                    if (lastDamageTick != damageTick) {
                        // Update the damage tracker
                        playerDamageTracker.put(playerUUID, damageTick);

                        // Add the effect with a 0.1% chance if the player doesn't already have it
                        Random random = new Random();
                        // Roughly one fresh hit in a thousand applies the effect. It is never
                        // applied while the player already has it.
                        if (random.nextDouble() < 0.001 && !player.method_6059(UDMEffects.BLEEDING)) {
                            // 300 seconds × 20 ticks = 6000 ticks.
                            int durationTicks = 300 * 20; // 5 minutes in ticks
                            player.method_6092(new class_1293(UDMEffects.BLEEDING, durationTicks)); // Amplifier: 0 (Level I)
                        }
                    }
                }
            }
        });
    }
}
