/*
 * Runs a staged sequence for players in one class_3218 who carry UDMEffects.BLEEDING, chosen by
 * the effect's remaining duration: nearby class_2246.field_10524 blocks have field_12548 flipped,
 * then the player is frozen and hears DEMOGORGON_PREPARE, then a gate event places FloorGateBlock
 * gates in two worlds and spawns a DemogorgonEntity at them. The owner must call tick()
 * repeatedly, since each stage fires only when the duration holds a given value or range at that
 * call. Per-instance state is the world and a player-to-demogorgon map; gateDelays is static,
 * shared by every instance and by teleportPlayer.
 */
package prim.upsidedown.entity.ai.goal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2741;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3419;

import prim.upsidedown.blocks.FloorGateBlock;
import prim.upsidedown.core.UDMBlocks;
import prim.upsidedown.core.UDMEffects;
import prim.upsidedown.core.UDMEntities;
import prim.upsidedown.core.UDMSounds;
import prim.upsidedown.dimension.UpsideDown;
import prim.upsidedown.dimension.UpsideDownInitializer;
import prim.upsidedown.entity.DemogorgonEntity;

public class BleedingKidnapGoal {
    private final class_3218 serverWorld;
    /**
     * Filled only by spawnDemogorgon, read by forcePlayerLookAtDemogorgon and pruned at the end of
     * tick().
     */
    private final Map<class_3222, DemogorgonEntity> demogorgons = new HashMap<>();
    public class_2248 GateSpawnBlock;

    public BleedingKidnapGoal(class_3218 serverWorld) {
        this.serverWorld = serverWorld;
    }

    public void tick() {
        List<class_3222> players = serverWorld.method_18766(player -> player.method_6059(UDMEffects.BLEEDING));

        for (class_3222 player : players) {
            class_1293 bleedingEffect = player.method_6112(UDMEffects.BLEEDING);
            // Guards the gap between the filtered player list and the per-player effect lookup.
            if (bleedingEffect == null) continue;

            int duration = bleedingEffect.method_5584();

            // If tick runs once per duration step, the even-only check flips the blocks on every
            // other step: 460, 458, down to 342, which is 60 flips.
            if (duration <= 460 && duration > 340) {
                if (duration % 2 == 0) {
                    toggleRedstoneLamps(serverWorld, player.method_24515(), true, 10);
                }
            }

            // Exact matches mean a stage is skipped if tick() does not run while the duration
            // holds that value.
            if (duration == 340) {
                freezePlayer(player);
                playCustomSound(serverWorld, player.method_24515(), UDMSounds.DEMOGORGON_PREPARE);
            }
            
            // The gate event runs in this world, placed around the player's current block.
            if (duration == 201) {
                afterTeleportEvent(player, serverWorld);
            }
        }

        // Drops entries for players that no longer carry the effect in this world, so the map does
        // not keep them after the sequence ends.
        demogorgons.keySet().removeIf(player -> !players.contains(player));
    }

    /**
     * Scans the cube of side 2*radius+1 around playerPos (radius 10 gives 21^3 = 9261 positions);
     * each matching block gets field_12548 inverted when blink is true, or set to false when blink
     * is false.
     */
    public static void toggleRedstoneLamps(class_3218 world, class_2338 playerPos, boolean blink, int radius) {
        class_2338.method_20437(playerPos.method_10069(-radius, -radius, -radius), playerPos.method_10069(radius, radius, radius))
            .forEach(pos -> {
                if (world.method_8320(pos).method_27852(class_2246.field_10524)) {
                    boolean powered = world.method_8320(pos).method_11654(class_2741.field_12548);
                    world.method_8501(pos, world.method_8320(pos).method_11657(class_2741.field_12548, blink ? !powered : false));
                }
            });
    }

    /**
     * Places the entity three units behind the player's facing vector (method_5720 scaled by -3),
     * facing the player's yaw, and records it for forcePlayerLookAtDemogorgon.
     */
    private void spawnDemogorgon(class_3218 world, class_3222 player) {
        class_243 spawnVec = player.method_19538().method_1019(player.method_5720().method_1021(-3));
        // Floored on every axis, so -2.7 gives the block at -3.
        class_2338 spawnPos = class_2338.method_49637(spawnVec.field_1352, spawnVec.field_1351, spawnVec.field_1350);
        DemogorgonEntity demogorgon = UDMEntities.DEMOGORGON.method_5883(world);
        if (demogorgon != null) {
            demogorgon.method_5977(true);
            // Adding 0.5 on x and z centres the entity in the floored block; y stays at the
            // block's base.
            demogorgon.method_5808(spawnPos.method_10263() + 0.5, spawnPos.method_10264(), spawnPos.method_10260() + 0.5, player.method_36454(), 0.0F);
            world.method_8649(demogorgon);
            demogorgons.put(player, demogorgon);
        }
    }


    /**
     * Does nothing when no demogorgon is recorded for this player.
     */
    private void forcePlayerLookAtDemogorgon(class_3222 player) {
        DemogorgonEntity demogorgon = demogorgons.get(player);
        if (demogorgon == null) return;

        class_243 demogorgonPos = demogorgon.method_19538();
        class_243 lookDirection = demogorgonPos.method_1020(player.method_19538()).method_1029();

        // Pitch is the negated arcsine of the unit vector's y part, so a target straight above (y
        // = 1) gives -90; yaw is atan2(z, x) minus 90, so a target along +z (z = 1, x = 0) gives
        // 0.
        double pitch = -Math.toDegrees(Math.asin(lookDirection.field_1351));
        double yaw = Math.toDegrees(Math.atan2(lookDirection.field_1350, lookDirection.field_1352)) - 90.0;

        // Send a packet to force the player's camera
        player.method_36456((float) yaw);
        player.method_36457((float) pitch);
        // Called after both angles are set, so it goes out with the new yaw and pitch.
        player.field_13987.method_14372();

        System.out.println("Forced player to look at Demogorgon: " + player.method_5477().getString());
    }

    /**
     * Both effects last 180, so if they count down alongside the bleeding effect, a freeze started
     * at 340 runs until 160, past the gate event at 201.
     */
    private void freezePlayer(class_3222 player) {
        player.method_6092(new class_1293(class_1294.field_5909, 180, 255, false, false, true));
        player.method_6092(new class_1293(class_1294.field_5919, 180, 0, false, false, true));
    }

    public static void teleportPlayer(class_3222 player, class_3218 currentWorld) {
        // Only players whose world key is field_25179 go further; everyone else returns here
        // untouched.
        if (!player.method_37908().method_27983().equals(class_3218.field_25179)) return;
    
        class_3218 upsideDownWorld = currentWorld.method_8503().method_3847(UpsideDown.UPSIDE_DOWN_DIMENSION_KEY);
    
        if (upsideDownWorld != null) {
            class_3218 targetWorld;

            // The target is whichever of the two worlds currentWorld is not.
            if (currentWorld.method_27983().equals(UpsideDown.UPSIDE_DOWN_DIMENSION_KEY)) {
                targetWorld = currentWorld.method_8503().method_3847(class_1937.field_25179);
            } else {
                targetWorld = upsideDownWorld;
            }

            // force is false, so after the first completed mirror the initializer returns at once
            // on its marker file.
            if (currentWorld.method_27983().equals(class_1937.field_25179)) {
                UpsideDownInitializer.initialize(currentWorld, upsideDownWorld, player, false);
            }
    
            // Floors the position to a block; the 0.5 offsets below centre the player in it on x
            // and z.
            class_2338 targetPos = class_2338.method_49638(player.method_19538());
    
            player.method_14251(
                targetWorld,
                targetPos.method_10263() + 0.5,
                targetPos.method_10264(),
                targetPos.method_10260() + 0.5,
                player.method_36454(),
                player.method_36455()
            );

        // Runs against the Upside Down world whichever way the player moved.
        afterTeleportEvent(player, upsideDownWorld);

        } else {
            System.err.println("Upside Down world not found!");
        }
    }

    /**
     * Clips y to method_31607..method_31600 before building the box; e.g. if method_31607 were 0,
     * center y 20 with radius 50 gives startY 0 instead of -30. The predicate accepts every
     * DemogorgonEntity that method_8390 returns.
     */
    private static List<DemogorgonEntity> findDemogorgonsInRadius(class_3218 world, class_2338 center, int radius) {
        List<DemogorgonEntity> demogorgons = new ArrayList<>();
        int startX = center.method_10263() - radius;
        int startY = Math.max(world.method_31607(), center.method_10264() - radius);
        int startZ = center.method_10260() - radius;
        int endX = center.method_10263() + radius;
        int endY = Math.min(world.method_31600(), center.method_10264() + radius);
        int endZ = center.method_10260() + radius;

        for (DemogorgonEntity demogorgon : world.method_8390(DemogorgonEntity.class, new class_238(startX, startY, startZ, endX, endY, endZ), entity -> true)) {
            demogorgons.add(demogorgon);
            System.out.println("Found Demogorgon at: " + demogorgon.method_24515());
        }

        System.out.println("Total Demogorgons found: " + demogorgons.size());
        return demogorgons;
    }

    /**
     * Both gates are placed at the same coordinates in worlds looked up from the server by key,
     * not in the passed world alone.
     */
    private static void afterTeleportEvent(class_3222 player, class_3218 upsideDownWorld) {
        // Find a random ground position and spawn a gate
        class_2338 groundPos = findRandomGroundPosition(upsideDownWorld, player.method_24515());
        // Null means all ten tries in findRandomGroundPosition failed, so no gate or spawn happens
        // on this call.
        if (groundPos != null) {
            FloorGateBlock.gateSpawn(groundPos, upsideDownWorld.method_8503().method_3847(UpsideDown.UPSIDE_DOWN_DIMENSION_KEY));
            FloorGateBlock.gateSpawn(groundPos, upsideDownWorld.method_8503().method_3847(class_1937.field_25179));
            spawnDemogorgonFromGate(upsideDownWorld, groundPos, player);
            System.out.println("Spawning Demogorgon from gate at: " + groundPos);
        }

        // Process gate delays
        List<class_2338> toRemove = new ArrayList<>();
        // HashMap order decides which entry is handled first; the break means at most one positive
        // delay is decremented per call.
        for (Map.Entry<class_2338, Integer> entry : gateDelays.entrySet()) {
            class_2338 pos = entry.getKey();
            int ticksLeft = entry.getValue();
            System.out.println("Processing gate delay at: " + pos + " with " + ticksLeft + " ticks remaining.");
            if (ticksLeft > 0) {
                // Replacing the value of an existing key is not a structural change, so the
                // ongoing entrySet iteration does not throw.
                gateDelays.put(pos, ticksLeft - 1);
                System.out.println("Decremented gate delay at: " + pos + " to " + (ticksLeft - 1) + " ticks.");
                break;
            } else {
                class_2338 playerPos = player.method_24515();
                // The 50-block check is centred on the player, not on the gate; if it finds a
                // demogorgon, the entry stays at 0 for a later call.
                List<DemogorgonEntity> nearbyDemogorgons = findDemogorgonsInRadius(upsideDownWorld, playerPos, 50);

                if (!nearbyDemogorgons.isEmpty()) {
                    System.out.println("There is already a Demogorgon nearby. No new ones will be spawned.");
                    continue;
                }

                spawnDemogorgonFromGate(upsideDownWorld, pos, player);
                System.out.println("Spawning Demogorgon from gate at: " + pos);
                toRemove.add(pos);
            }
        }

        // Remove processed gates
        for (class_2338 pos : toRemove) {
            // Removal waits until here because removing from the HashMap inside the entrySet loop
            // above would throw ConcurrentModificationException.
            gateDelays.remove(pos);
            System.out.println("Removed gate delay at: " + pos);
        }
    }

    /**
     * Scans x, then y, then z from the low corner and returns the first UDMBlocks.FLOOR_GATE, so
     * the lowest x wins, then the lowest y; radius 16 means up to 33^3 = 35937 reads before y
     * clipping, and null when none is found.
     */
    private class_2338 findFloorGateInRadius(class_3218 world, class_2338 center, int radius) {
        int startX = center.method_10263() - radius;
        int startY = Math.max(world.method_31607(), center.method_10264() - radius);
        int startZ = center.method_10260() - radius;
        int endX = center.method_10263() + radius;
        int endY = Math.min(world.method_31600(), center.method_10264() + radius);
        int endZ = center.method_10260() + radius;

        for (int x = startX; x <= endX; x++) {
            for (int y = startY; y <= endY; y++) {
                for (int z = startZ; z <= endZ; z++) {
                    class_2338 pos = new class_2338(x, y, z);
                    if (world.method_8320(pos).method_27852(UDMBlocks.FLOOR_GATE)) {
                        System.out.println("Found Floor Gate at: " + pos);
                        return pos;
                    }
                }
            }
        }
        System.out.println("No Floor Gate found within " + radius + " blocks of: " + center);
        return null;
    }

    private void playCustomSound(class_3218 world, class_2338 pos, class_3414 soundEvent) {
        world.method_8396(null, pos, soundEvent, class_3419.field_15251, 1.5F, 1.0F);
    }

    /**
     * Maps a gate position to a countdown that afterTeleportEvent lowers by one per call; 0 means
     * ready to spawn.
     */
    private static final Map<class_2338, Integer> gateDelays = new HashMap<>();

    private static class_2338 findRandomGroundPosition(class_3218 world, class_2338 center) {
        int range = 20; // Width of the search area around the center
        for (int i = 0; i < 10; i++) { // Try 10 times to find a valid position
            // The offset is method_43048(20) minus 10: a draw of 0 gives -10, a draw of 15 gives
            // +5.
            int x = center.method_10263() + world.method_8409().method_43048(range) - range / 2;
            int z = center.method_10260() + world.method_8409().method_43048(range) - range / 2;
            // Each column is walked down from one below method_31600 until method_26225 holds or y
            // reaches method_31607.
            int y = world.method_31600() - 1;

            class_2338 pos = new class_2338(x, y, z);
            while (y > world.method_31607() && !world.method_8320(pos).method_26225()) {
                y--;
                pos = new class_2338(x, y, z);
            }

            // The walk can stop at the bottom without method_26225 holding, so the state is
            // checked again before the position is accepted.
            if (world.method_8320(pos).method_26225()) {
                return pos; // Found a valid ground position
            }
        }
        return null; // No valid position found
    }

    /**
     * Plays DEMOGORGON_ROAR and emits class_2398.field_11214 at the gate, then spawns the entity
     * centred one block above gatePos, facing the player's yaw.
     */
    private static void spawnDemogorgonFromGate(class_3218 world, class_2338 gatePos, class_3222 player) {
        world.method_8396(null, gatePos, UDMSounds.DEMOGORGON_ROAR, class_3419.field_15251, 1.5F, 1.0F);
        world.method_14199(class_2398.field_11214, gatePos.method_10263() + 0.5, gatePos.method_10264() + 1, gatePos.method_10260() + 0.5, 0, 0.0, 0.1, 0.0, 1.0);
        DemogorgonEntity demogorgon = UDMEntities.DEMOGORGON.method_5883(world);
        if (demogorgon != null) {
            demogorgon.method_5808(gatePos.method_10263() + 0.5, gatePos.method_10264() + 1, gatePos.method_10260() + 0.5, player.method_36454(), 0.0F);
            demogorgon.method_5977(false);
            world.method_8649(demogorgon);
            System.out.println("Demogorgon spawned from Gate at: " + gatePos);
        }
    }
}
