/*
 * Drives timed events in the Upside Down and records which players are there. tick must be called
 * once per server tick; for any other dimension it returns at once. Otherwise it replaces the
 * static player set with the world's players. With the war game rule on, it may strike red
 * lightning near a random player and spawn Demogorgons near players who have fewer than five
 * nearby. Separately, it counts toward a random delay of two to five minutes and then spawns a
 * roaring Demogorgon beside a random player. The static set is read elsewhere through
 * isPlayerInUpsideDown and withLightsOn.
 */
package prim.upsidedown.world;

import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.function.Supplier;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3419;
import net.minecraft.class_3486;

import prim.upsidedown.core.UDMEntities;
import prim.upsidedown.core.UDMGameRules;
import prim.upsidedown.core.UDMSounds;
import prim.upsidedown.dimension.UpsideDown;
import prim.upsidedown.entities.RedLightningEntity;
import prim.upsidedown.entity.DemogorgonEntity;

public class UpsideDownEventTracker {


    /**
     * Delays are in ticks: 20 ticks per second times 60 seconds times 2 gives 2400, and the
     * maximum works out to 6000.
     */
    private static final int MIN_DELAY = 20 * 60 * 2;
    private static final int MAX_DELAY = 20 * 60 * 5;

    /**
     * The countdown is per instance, so each tracker keeps its own timer, while the player set
     * below is static and shared by all instances.
     */
    private int nextSpawnDelay = getRandomDelay();
    private int demogorgonSpawnTimer = 0;

    public static boolean inUpsideDown = false;

    private int getRandomDelay() {
        Random random = new Random();
        // The bound is 6000 - 2400 + 1 = 3601, so nextInt gives 0..3600 and the delay falls in
        // 2400..6000 inclusive.
        return MIN_DELAY + random.nextInt(MAX_DELAY - MIN_DELAY + 1);
    }

    /**
     * Rebuilt each time tick runs on the Upside Down world, so a player who leaves stays in the
     * set until the next such tick.
     */
    public static final Set<class_3222> playersInUpsideDown = new HashSet<>();



    public static boolean isPlayerInUpsideDown(class_3222 player) {
        return playersInUpsideDown.contains(player);
    }

    /**
     * Runs the action with the tracked set lifted, so blocks report their own light while it runs,
     * then puts the set back.
     */
    public static <T> T withLightsOn(Supplier<T> action) {
        // A copy is taken first because the live set is cleared next. The finally block restores
        // it even if the action throws. Players added during the action remain, because addAll
        // merges rather than replaces.
        Set<class_3222> tracked = new HashSet<>(playersInUpsideDown);
        playersInUpsideDown.clear();
        try {
            return action.get();
        } finally {
            playersInUpsideDown.addAll(tracked);
        }
    }

    private static boolean isUpsideDownDimension(class_1937 world) {
        return world.method_27983().method_29177().toString().equals("prims-upside-down-mod:upsidedown");
    }

    // Forces a light update around a specific block position
    private static void forceLightUpdate(class_1937 world, class_2338 pos) {
        if (world instanceof class_3218 serverWorld) {
            // Run the update on the server thread
            serverWorld.method_8503().execute(() -> {
                for (int dx = -4; dx <= 4; dx++) {
                    for (int dy = -4; dy <= 4; dy++) {
                        for (int dz = -4; dz <= 4; dz++) {
                            class_2338 currentPos = pos.method_10069(dx, dy, dz);
                            serverWorld.method_14178().method_17293()
                                    .method_15513(currentPos);
                        }
                    }
                }
            });
        }
    }

    public void tick(class_3218 world) {
        if (!world.method_27983().equals(UpsideDown.UPSIDE_DOWN_DIMENSION_KEY)) {
            return;
        }

        List<class_3222> players = world.method_18456();
        // The set is cleared before the empty check, so it also empties once the last player has
        // left.
        playersInUpsideDown.clear();
        playersInUpsideDown.addAll(players);
        if (players.isEmpty()) return;

        if (world.method_8450().method_8355(UDMGameRules.UPSIDE_DOWN_WAR)) {
            spawnWarLightning(world, players);
            handleWarSpawns(world, players); // Local Demogorgon spawns
        }

        // The counter advances only while players are present, because the empty check returns
        // first. Testing for equality is enough because the counter resets to 0 as soon as it
        // matches.
        demogorgonSpawnTimer++;
        if (demogorgonSpawnTimer == nextSpawnDelay) {
            spawnDemogorgonNearRandomPlayer(world);
            demogorgonSpawnTimer = 0;
            nextSpawnDelay = getRandomDelay();
        }
    }

    private void spawnWarLightning(class_3218 world, List<class_3222> players) {
        // A one-in-30 chance per tick, which is about once every 1.5 seconds at 20 ticks per
        // second.
        if (world.field_9229.method_43048(30) == 0) {
            class_3222 targetPlayer = players.get(world.field_9229.method_43048(players.size()));
            // nextInt(101) gives 0..100, so subtracting 70 gives an offset of -70..30 blocks on
            // each axis.
            int offsetX = world.field_9229.method_43048(101) - 70;
            int offsetZ = world.field_9229.method_43048(101) - 70;

            class_2338 playerPos = targetPlayer.method_24515().method_10069(offsetX, 0, offsetZ);
            // The strike's height comes from the world's top position for that column under the
            // given heightmap type, not from the player's Y.
            class_2338 strikePos = world.method_8598(class_2902.class_2903.field_13197, playerPos);

            RedLightningEntity lightning = new RedLightningEntity(UDMEntities.RED_LIGHTNING, world);
            lightning.method_29495(strikePos.method_46558());
            world.method_8649(lightning);
        }
    }

    private void handleWarSpawns(class_3218 world, List<class_3222> players) {
        // On average once every 100 ticks
        if (world.field_9229.method_43048(100) == 0) {
            for (class_3222 player : players) {
                // Check for nearby Demogorgons (within 50 blocks)
                List<DemogorgonEntity> nearbyDemogorgons = world.method_8390(
                        DemogorgonEntity.class,
                        player.method_5829().method_1014(50.0),
                        entity -> entity.method_5805()
                );

                // Spawning continues while fewer than five are found, so the count near a player
                // rises by at most one per roll and stops growing at five.
                if (nearbyDemogorgons.size() < 5) {
                    spawnDemogorgonNearPlayer(world, player);
                }
            }
        }
    }

    private void spawnDemogorgonNearPlayer(class_3218 world, class_3222 player) {
        int spawnRange = 20;
        // nextInt(40) gives 0..39, so subtracting 20 gives an offset of -20..19 blocks from the
        // player's X or Z.
        int offsetX = player.method_31477() + world.field_9229.method_43048(spawnRange * 2) - spawnRange;
        int offsetZ = player.method_31479() + world.field_9229.method_43048(spawnRange * 2) - spawnRange;

        // Find a valid spawn position using the ground position check
        class_2338 groundPos = findGroundPosition(world, new class_2338(offsetX, player.method_31478(), offsetZ));
        // A null ground position means the column had no acceptable spot, so nothing spawns and no
        // roar plays.
        if (groundPos != null) {
            DemogorgonEntity demogorgon = UDMEntities.DEMOGORGON.method_5883(world);
            // The factory result is checked so that a failed creation is never added to the world.
            if (demogorgon != null) {
                // Spawns centred on top of the block with a random yaw of 0..360 degrees.
                demogorgon.method_5808(groundPos.method_10263() + 0.5, groundPos.method_10264() + 1, groundPos.method_10260() + 0.5, world.field_9229.method_43057() * 360.0F, 0.0F);
                world.method_8649(demogorgon);
                // The roar plays at the ground block with volume 1.0 and pitch 0.8.
                world.method_8396(null, groundPos, UDMSounds.DEMOGORGON_ROAR, class_3419.field_15251, 1.0F, 0.8F);
            }
        }
    }

    private void spawnDemogorgonNearRandomPlayer(class_3218 world) {
        List<class_3222> players = world.method_18456();
        if (players.isEmpty()) return;

        class_3222 targetPlayer = players.get(world.method_8409().method_43048(players.size()));
        spawnDemogorgonWithRoar(world, targetPlayer);
    }

    private void spawnDemogorgonWithRoar(class_3218 world, class_3222 player) {
        int spawnRadius = 5; // Maximum distance from the player
        class_2338 playerPos = player.method_24515();

        // nextInt(10) minus 5 gives offsets of -5..4 blocks on X and Z, starting at the player's
        // own Y.
        class_2338 spawnPos = playerPos.method_10069(world.method_8409().method_43048(spawnRadius * 2) - spawnRadius, 0, world.method_8409().method_43048(spawnRadius * 2) - spawnRadius);
        class_2338 groundPos = findGroundPosition(world, spawnPos);
        if (groundPos == null) return;
        DemogorgonEntity demogorgon = UDMEntities.DEMOGORGON.method_5883(world);
        if (demogorgon != null) {
            // Unlike war spawns, this one uses a fixed yaw of 0, and its roar is louder, at volume
            // 1.5 and pitch 1.0.
            demogorgon.method_5808(groundPos.method_10263() + 0.5, groundPos.method_10264() + 1, groundPos.method_10260() + 0.5, 0.0F, 0.0F);
            world.method_8649(demogorgon);
            world.method_8396(null, groundPos, UDMSounds.DEMOGORGON_ROAR, class_3419.field_15251, 1.5F, 1.0F);
        }
    }
    /**
     * Scans down from the given Y until a block passes method_26225 or the world's bottom Y from
     * method_31607 is reached. It accepts that block only if the two blocks above both pass
     * method_26215 and its fluid state matches neither fluid tag. Otherwise it returns null. For
     * example, starting at Y 70 over a block that passes at Y 64 checks 70 down to 64, then tests
     * 65 and 66.
     */
    private class_2338 findGroundPosition(class_3218 world, class_2338 pos) {
        int startY = pos.method_10264();
        class_2338.class_2339 mutablePos = new class_2338.class_2339(pos.method_10263(), startY, pos.method_10260());

        while (startY > world.method_31607() && !world.method_8320(mutablePos).method_26225()) {
            startY--;
            mutablePos.method_33098(startY);
        }

        // The test is repeated after the loop because the loop also stops at the bottom Y, where
        // the block may not pass.
        if (world.method_8320(mutablePos).method_26225()) {
            class_2338 posAbove = mutablePos.method_10084();
            class_2338 posFarAbove = posAbove.method_10084();
            if (world.method_8320(posAbove).method_26215() && world.method_8320(posFarAbove).method_26215()) {
                if (!world.method_8320(mutablePos).method_26227().method_15767(class_3486.field_15518) &&
                        !world.method_8320(mutablePos).method_26227().method_15767(class_3486.field_15517)) {
                    return mutablePos.method_10062();
                }
            }
        }

        return null;
    }
}
