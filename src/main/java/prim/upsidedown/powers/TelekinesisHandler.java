/*
 * Runs per-player telekinesis on the server: toggling a mode, grabbing the entity nearest the eyes
 * along the look direction, holding it five blocks ahead, throwing it on attack, and a force wave
 * that pushes entities away. State lives in static maps keyed by player UUID: the held entity, the
 * mode, and last-use time stamps for the cooldowns. A grab request needs ENTITIES mode and
 * sneaking. The first request picks a target, later requests move it, and a request without
 * sneaking releases it. A throw clears the hold and stamps the grab cooldown, which blocks grab
 * requests for five seconds.
 */
package prim.upsidedown.powers;

import java.util.HashMap;
import java.util.UUID;

import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3532;

public class TelekinesisHandler {

    /**
     * A key present in this map is what marks a hold; throws, block collisions, dead targets and
     * non-sneaking requests all remove it.
     */
    private static final HashMap<UUID, class_1297> activeEntityTargets = new HashMap<>();
    private static final HashMap<UUID, TelekinesisMode> playerModes = new HashMap<>();

    /**
     * The force wave and grab maps hold the System.currentTimeMillis() value of the last use,
     * which isOnCooldown compares against the matching constant.
     */
    private static final HashMap<UUID, Long> forceWaveCooldowns = new HashMap<>();
    private static final HashMap<UUID, Long> throwCooldowns = new HashMap<>();
    private static final HashMap<UUID, Long> grabCooldowns = new HashMap<>();

    /**
     * Values are milliseconds: 25000 and 5000 are the 25 and 5 seconds quoted in the player
     * messages.
     */
    private static final long FORCE_WAVE_COOLDOWN_MILLIS = 25000;
    private static final long THROW_COOLDOWN_MILLIS = 5000;
    private static final long GRAB_COOLDOWN_MILLIS = 5000;
    private static final long BLOCK_COLLISION_COOLDOWN_MILLIS = 1000;

    private static final double FORCE_WAVE_RADIUS = 10.0;
    private static final double FORCE_WAVE_STRENGTH = 2.0;
    private static final double THROW_STRENGTH = 2.5;

    public static final double ENTITY_GRAB_RANGE = 10.0;

    /**
     * These ids use the prims-upsidedown namespace, unlike the prims-upside-down-mod namespace of
     * the other packet ids.
     */
    public static final class_2960 GRAB_ENTITY_PACKET = new class_2960("prims-upsidedown", "grab_entity");
    public static final class_2960 MOVE_ENTITY_PACKET = new class_2960("prims-upsidedown", "move_entity");

    /**
     * Sets or replaces a player's held entity directly, without zeroing its velocity or printing
     * the log line that a grab request does.
     */
    public static void assignEntityToPlayer(UUID playerId, class_1297 entity) {
        activeEntityTargets.put(playerId, entity);
    }

    public static void removeEntityFromPlayer(UUID playerId) {
        activeEntityTargets.remove(playerId);
    }

    public static final class_2960 TOGGLE_MODE_PACKET = new class_2960("prims-upsidedown", "toggle_mode");

    /**
     * A player who has never toggled reads as NONE.
     */
    public static TelekinesisMode getMode(class_1657 player) {
        return playerModes.getOrDefault(player.method_5667(), TelekinesisMode.NONE);
    }

    public static void registerAttackHandler() {
        // While an entity is held, any attack throws it and the attacked target is ignored.
        // Otherwise the other result is returned and the attack is not handled here. The state
        // belongs to the server thread, so on the client the attack is left to the game.
        AttackEntityCallback.EVENT.register((player, world, hand, target, hitResult) -> {
            UUID playerId = player.method_5667();

            if (!world.field_9236 && activeEntityTargets.containsKey(playerId)) {
                class_1297 heldEntity = activeEntityTargets.get(playerId);

                // The look vector at tick delta 1.0 is normalised and scaled to a length of 2.5,
                // and the result becomes the held entity's new velocity.
                class_243 throwDirection = player.method_5828(1.0F).method_1029().method_1021(THROW_STRENGTH);
                heldEntity.method_18799(throwDirection);
                heldEntity.field_6037 = true;

                activeEntityTargets.remove(playerId);
                // A throw stamps the grab cooldown, so handleLiftOrToggle refuses the player for
                // the next 5000 ms.
                grabCooldowns.put(playerId, System.currentTimeMillis());

                player.method_7353(class_2561.method_43470("Entity thrown! Grabbing disabled for 5 seconds."), true);
                System.out.println("Player " + player.method_5477().getString() + " threw entity " + heldEntity.method_5477().getString());

                return class_1269.field_5812;
            }
            return class_1269.field_5811;
        });
    }

    /**
     * Alternates between NONE and ENTITIES; the default branch maps any other value to NONE.
     * Switching to NONE does not clear activeEntityTargets, so a held entity stays held until an
     * attack or a non-sneaking request releases it.
     */
    public static void toggleMode(class_1657 player) {
        UUID playerId = player.method_5667();
        TelekinesisMode currentMode = playerModes.getOrDefault(playerId, TelekinesisMode.NONE);
        TelekinesisMode newMode;

        switch (currentMode) {
            case NONE -> newMode = TelekinesisMode.ENTITIES;
            case ENTITIES -> newMode = TelekinesisMode.NONE;
            default -> newMode = TelekinesisMode.NONE;
        }

        playerModes.put(playerId, newMode);
        player.method_7353(class_2561.method_43470("Telekinesis mode set to: " + newMode), true);
        System.out.println("Telekinesis mode changed to: " + newMode);
    }

    /**
     * Checks run in this order: grab cooldown, then sneaking, then mode. In ENTITIES mode, a
     * request with an existing hold moves the entity, and a request without one tries to pick a
     * target; in NONE mode a sneaking request does nothing.
     */
    public static void handleLiftOrToggle(class_1657 player, class_3218 world) {
        UUID playerId = player.method_5667();
        if (isOnCooldown(grabCooldowns, playerId, GRAB_COOLDOWN_MILLIS)) {
            player.method_7353(class_2561.method_43470("You cannot grab entities yet! Cooldown in effect."), true);
            return;
        }

        TelekinesisMode currentMode = playerModes.getOrDefault(playerId, TelekinesisMode.NONE);

        if (!player.method_5715()) {
            resetPlayerTargets(playerId);
            return;
        }

        if (currentMode == TelekinesisMode.ENTITIES) {
            if (activeEntityTargets.containsKey(playerId)) {
                class_1297 entity = activeEntityTargets.get(playerId);
                // A held reference that is null or fails method_5805 is dropped instead of moved,
                // so the next request can grab again.
                if (entity != null && entity.method_5805()) {
                    moveControlledEntity(player, entity, world);
                } else {
                    System.out.println("Server: No active target or target is invalid.");
                    resetPlayerTargets(playerId);
                }
            } else {
                class_1297 entity = getEntityPlayerIsLookingAt(player, world, ENTITY_GRAB_RANGE);
                if (entity != null) {
                    handleEntityLift(entity, player);
                    System.out.println("Server: Entity " + entity.method_5477().getString() + " successfully grabbed.");
                } else {
                    System.out.println("Server: No entity found to grab.");
                }
            }
        }
    }

    /**
     * Records the hold and zeroes the entity's velocity at capture; after that it moves only
     * through later requests handled by moveControlledEntity.
     */
    private static void handleEntityLift(class_1297 entity, class_1657 player) {
        UUID playerId = player.method_5667();
        activeEntityTargets.put(playerId, entity);
        entity.method_18800(0, 0, 0);
        System.out.println("Player " + player.method_5477().getString() + " is now controlling " + entity.method_5477().getString());
    }

    private static void resetPlayerTargets(UUID playerId) {
        activeEntityTargets.remove(playerId);
    }

    public static void moveControlledEntity(class_1657 player, class_1297 entity, class_3218 world) {
        // The target point is the eye position plus the look vector times 5.0. For example, eyes
        // at (0, 65.6, 0) looking along +x give (5, 65.6, 0), which floors to block (5, 65, 0).
        class_243 targetPosition = player.method_33571().method_1019(player.method_5828(1.0F).method_1021(5.0));
        class_2338 targetBlockPos = new class_2338(
                class_3532.method_15357(targetPosition.field_1352),
                class_3532.method_15357(targetPosition.field_1351),
                class_3532.method_15357(targetPosition.field_1350)
        );
        class_2680 blockState = world.method_8320(targetBlockPos);

        // If the block at the target point is not empty, the hold is released and the entity is
        // left where it was.
        if (!blockState.method_26215()) {
            UUID playerId = player.method_5667();
            activeEntityTargets.remove(playerId);
            player.method_7353(class_2561.method_43470("Entity dropped due to block collision! Powers disabled for 1 second."), true);
            return;
        }

        // The entity is placed on the exact target point, not the block centre, with its velocity
        // zeroed so it stays there until the next request.
        entity.method_20620(targetPosition.field_1352, targetPosition.field_1351, targetPosition.field_1350);
        entity.method_18800(0, 0, 0);
        entity.field_6037 = true;

        System.out.println("Server: Moving entity to " + targetPosition);
    }

    public static double getEntityGrabRange() {
        return ENTITY_GRAB_RANGE;
    }

    /**
     * Searches a box from the eyes to range along the look vector, grown by 1.0 on every side. It
     * picks the entity whose bounding-box centre is nearest the eyes and strictly within range;
     * with range 10 the start bound is 100 squared, so an entity 12 blocks away never wins even
     * inside the box. Entities off the look line but inside the box still count. Returns null
     * outside a server world or when nothing qualifies.
     */
    public static class_1297 getEntityPlayerIsLookingAt(class_1657 player, class_1937 world, double range) {
        if (!(world instanceof class_3218)) {
            return null;
        }
        class_243 start = player.method_33571();
        class_243 direction = player.method_5828(1.0F);
        class_243 end = start.method_1019(direction.method_1021(range));
        class_238 box = new class_238(start, end).method_1014(1.0);

        class_1297 closestEntity = null;
        double closestDistanceSquared = range * range;

        for (class_1297 entity : world.method_8335(player, box)) {
            if (entity.method_5805() && !entity.method_31481()) {
                double distanceSquared = start.method_1025(entity.method_5829().method_1005());
                if (distanceSquared < closestDistanceSquared) {
                    closestEntity = entity;
                    closestDistanceSquared = distanceSquared;
                }
            }
        }

        return closestEntity;
    }

    public static void useForceWave(class_1657 player, class_3218 world) {
        UUID playerId = player.method_5667();
        if (isOnCooldown(forceWaveCooldowns, playerId, FORCE_WAVE_COOLDOWN_MILLIS)) {
            // Integer division truncates: with 7400 ms elapsed, (25000 - 7400) / 1000 reports 17
            // seconds.
            long remainingTime = (FORCE_WAVE_COOLDOWN_MILLIS - (System.currentTimeMillis() - forceWaveCooldowns.get(playerId))) / 1000;
            player.method_7353(class_2561.method_43470("Force Wave is on cooldown! Remaining: " + remainingTime + " seconds."), true);
            return;
        }

        class_243 playerPos = player.method_19538();
        // The wave covers a cube 20 blocks on each side centred on the player's position, not a
        // sphere.
        class_238 knockbackBox = new class_238(
                playerPos.field_1352 - FORCE_WAVE_RADIUS, playerPos.field_1351 - FORCE_WAVE_RADIUS, playerPos.field_1350 - FORCE_WAVE_RADIUS,
                playerPos.field_1352 + FORCE_WAVE_RADIUS, playerPos.field_1351 + FORCE_WAVE_RADIUS, playerPos.field_1350 + FORCE_WAVE_RADIUS
        );

        for (class_1297 entity : world.method_8335(player, knockbackBox)) {
            // Each entity's velocity is set to the direction from the player's position to its
            // own, scaled to a length of 2.0, whatever its distance inside the cube.
            class_243 knockbackDirection = entity.method_19538().method_1020(playerPos).method_1029().method_1021(FORCE_WAVE_STRENGTH);
            entity.method_18799(knockbackDirection);
            entity.field_6037 = true;
        }

        // The stamp is written only after a wave goes off, so a request made during the cooldown
        // does not extend it.
        forceWaveCooldowns.put(playerId, System.currentTimeMillis());
        player.method_7353(class_2561.method_43470("Force Wave activated! Cooldown: 25 seconds."), true);
    }

    private static boolean isOnCooldown(HashMap<UUID, Long> cooldownMap, UUID playerId, long cooldownMillis) {
        Long lastUseTime = cooldownMap.get(playerId);
        // True only when a stamp exists and fewer than cooldownMillis milliseconds have passed; a
        // player with no entry is never on cooldown.
        return lastUseTime != null && System.currentTimeMillis() - lastUseTime < cooldownMillis;
    }
}
