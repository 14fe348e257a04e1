/*
 * Links player positions in the Upside Down to redstone in the overworld. tick records the block
 * each Upside Down player stands in as an active position and notifies overworld blocks wherever
 * that set gained or lost a position. getRedstonePower then reports 15 for active positions in the
 * overworld. tick also collects overworld redstone components within five blocks of each player
 * whose method_49804 value is above zero, and spawns golden dust at those coordinates in the
 * Upside Down. Both sets are static, so their contents are shared by all callers and persist
 * between ticks.
 */
package prim.upsidedown.world;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2312;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2390;
import net.minecraft.class_2453;
import net.minecraft.class_2457;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.joml.Vector3f;

public class UpsideDownRedstoneManager {
    /**
     * Holds the player block positions from the latest tick; isPositionActive and getRedstonePower
     * read it.
     */
    private static final Set<class_2338> activePositions = new HashSet<>();

    public static boolean isPositionActive(class_2338 pos) {
        return activePositions.contains(pos);
    }

    /**
     * Cleared and refilled on each tick, so particles mark only components found during that tick.
     */
    private static final Set<class_2338> illuminatedPositions = new HashSet<>();

    public static void tick(class_3218 upsideDownWorld) {
        class_3218 overworld = upsideDownWorld.method_8503().method_3847(class_1937.field_25179);
        // Without an overworld the method returns before either set is touched, so both keep what
        // they held.
        if (overworld == null) return;

        Set<class_2338> currentTickPositions = new HashSet<>();
        illuminatedPositions.clear(); // Reset illuminated positions each tick

        // Iterate over Upside Down players
        for (class_3222 player : upsideDownWorld.method_18456()) {
            class_2338 playerPos = player.method_24515();
            // Two players in the same block add a single entry, because the set ignores
            // duplicates.
            currentTickPositions.add(playerPos);

            // Check for powered redstone components near the player
            int radius = 5;
            // A radius of 5 spans an 11 by 11 by 11 cube, 1331 positions per player, each checked
            // in the overworld at the same coordinates.
            for (class_2338 pos : class_2338.method_10097(
                    playerPos.method_10069(-radius, -radius, -radius),
                    playerPos.method_10069(radius, radius, radius))) {
                if (isRedstoneComponent(overworld, pos)) {
                    int lightLevel = overworld.method_49804(pos);
                    if (lightLevel > 0) {
                        // A copy is stored because positions from this iteration can be a single
                        // reused mutable object.
                        illuminatedPositions.add(pos.method_10062()); // Mark as illuminated
                    }
                }
            }
        }

        // The set is updated before the neighbours are notified, so they read the new power.
        Set<class_2338> previousPositions = new HashSet<>(activePositions);
        activePositions.clear();
        activePositions.addAll(currentTickPositions);

        // Update redstone where player presence changed
        for (class_2338 pos : currentTickPositions) {
            // Only positions that entered or left the set are notified, so a player standing still
            // causes no updates. Moving from block A to block B notifies B in this loop and A in
            // the next.
            if (!previousPositions.contains(pos)) {
                updateRedstone(overworld, pos);
            }
        }

        for (class_2338 pos : previousPositions) {
            if (!currentTickPositions.contains(pos)) {
                updateRedstone(overworld, pos);
            }
        }

        // Spawn golden dust particles
        spawnParticles(upsideDownWorld);
    }

    /**
     * Matches three block classes by instanceof and four specific blocks by identity.
     */
    private static boolean isRedstoneComponent(class_1937 world, class_2338 pos) {
        class_2248 block = world.method_8320(pos).method_26204();
        return block instanceof class_2453 || block instanceof class_2457 || block instanceof class_2312 ||
                block == class_2246.field_9973 ||
                block == class_2246.field_10453 ||
                block == class_2246.field_10560 ||
                block == class_2246.field_10615;
    }

    private static void spawnParticles(class_3218 world) {
        class_2390 goldenDust = new class_2390(new Vector3f(1.0f, 0.8f, 0.0f), 1.0f); // Golden color

        for (class_2338 pos : illuminatedPositions) {
            for (int i = 0; i < 2; ++i) { // Two particles per block
                // Each coordinate adds a random offset from field_9229 to the block's corner, so
                // the particles scatter around the block.
                double x = pos.method_10263() + world.field_9229.method_43058();
                double y = pos.method_10264() + world.field_9229.method_43058();
                double z = pos.method_10260() + world.field_9229.method_43058();
                // Sends one particle per call, with a spread of 0.05 on each axis and a speed of
                // 0.02.
                world.method_14199(goldenDust, x, y, z, 1, 0.05, 0.05, 0.05, 0.02);
            }
        }
    }

    /**
     * Notifies the position and all six neighbours, each time passing the block found at pos
     * itself as the source.
     */
    private static void updateRedstone(class_3218 world, class_2338 pos) {
        // Notify the position and its neighbours of a change
        world.method_8408(pos, world.method_8320(pos).method_26204());

        for (class_2350 direction : class_2350.values()) {
            world.method_8408(pos.method_10093(direction), world.method_8320(pos).method_26204());
        }
    }

    /**
     * Returns 15 only for the overworld, with its field_9236 flag false, at a block where a player
     * stood in the latest tick. Every other case gives 0, including any call made before tick has
     * first run.
     */
    public static int getRedstonePower(class_1937 world, class_2338 pos) {
        if (!world.field_9236 && world.method_27983().equals(class_1937.field_25179) && activePositions.contains(pos)) {
            return 15; // Simulate full strength redstone
        }
        return 0;
    }
}
