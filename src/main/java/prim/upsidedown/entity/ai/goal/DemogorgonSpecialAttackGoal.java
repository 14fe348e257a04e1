/*
 * A class_1352 goal for a DemogorgonEntity: method_6264 admits a start only after the cooldown is
 * spent, with a living class_1657 target under 16.0 by method_5858 and a 1-in-chance roll. Once
 * started, method_6268 paths toward the target until it is under 2.0, then applies
 * class_1294.field_5919 and moves it into the Upside Down world. method_6270 clears the target and
 * sets the cooldown.
 */
package prim.upsidedown.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.class_11;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1352;
import net.minecraft.class_1657;
import net.minecraft.class_2338;
import net.minecraft.class_3218;

import prim.upsidedown.dimension.UpsideDown;
import prim.upsidedown.entity.DemogorgonEntity;

public class DemogorgonSpecialAttackGoal extends class_1352 {
    private final DemogorgonEntity demogorgon;
    private class_1309 target;
    private final int chance;
    private int cooldown;

    public DemogorgonSpecialAttackGoal(DemogorgonEntity demogorgon, int chance) {
        this.demogorgon = demogorgon;
        this.chance = chance;
        this.cooldown = 0;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
    }

    @Override
    public boolean method_6264() {
        // The cooldown counts only method_6264 calls, so 100 means 100 refused start checks.
        if (cooldown > 0) {
            cooldown--;
            return false;
        }
        this.target = demogorgon.method_5968();
        // Short-circuiting draws the random roll only after the target type, liveness and range
        // checks pass.
        return target instanceof class_1657 && target.method_5805() && demogorgon.method_5858(target) < 16.0 && demogorgon.method_6051().method_43048(chance) == 0;
    }

    @Override
    public boolean method_6266() {
        // No roll and no cooldown here, so once started the goal continues while the target stays
        // alive and under 16.0.
        return target != null && target.method_5805() && demogorgon.method_5858(target) < 16.0;
    }

    @Override
    public void method_6269() {
        System.out.println("Demogorgon special attack started!");
        demogorgon.method_5942().method_6340(); // Stop moving
        demogorgon.method_19540(true);
    }

    @Override
    public void method_6270() {
        System.out.println("Demogorgon special attack stopped.");
        demogorgon.method_19540(false);
        cooldown = 100; // Cooldown before next attack
        target = null; // Reset target
    }

    @Override
    public void method_6268() {
        // target is cleared by method_6270, which this method itself calls after a teleport.
        if (target == null) return;

        demogorgon.method_5988().method_35111(target);

        // Under 2.0 the attack fires; otherwise a new path toward the target is requested on each
        // call.
        if (demogorgon.method_5858(target) < 2.0) {
            System.out.println("Executing special attack: teleporting target!");
            target.method_6092(new class_1293(class_1294.field_5919, 600));

            // Teleport player to the Upside Down
            if (demogorgon.method_37908() instanceof class_3218 currentWorld) {
                class_3218 upsideDownWorld = currentWorld.method_8503().method_3847(UpsideDown.UPSIDE_DOWN_DIMENSION_KEY);

                if (upsideDownWorld != null) {
                    // The spot is searched in the destination world using the target's current
                    // coordinates, before the target is moved.
                    class_2338 targetPos = findSafeTeleportPosition(upsideDownWorld, target.method_24515());
                    if (targetPos != null) {
                        class_1297 teleportedEntity = target.method_5731(upsideDownWorld);
                        // The entity returned by method_5731 is treated as the moved target, so
                        // the position and the effect are applied to it.
                        if (teleportedEntity instanceof class_1309 teleportedTarget) {
                            // Teleport the entity to the safe position
                            teleportedTarget.method_20620(targetPos.method_10263() + 0.5, targetPos.method_10264(), targetPos.method_10260() + 0.5);
                            teleportedTarget.method_6092(new class_1293(class_1294.field_5919, 600));
                        } else {
                            System.err.println("Teleported entity is not a LivingEntity!");
                        }
                    } else {
                        System.err.println("No safe position found in The Upside Down!");
                    }
                } else {
                    System.err.println("Upside Down dimension is not loaded!");
                }
            }

            // Calling method_6270 here sets the cooldown and clears target, so the next
            // method_6266 check returns false.
            method_6270(); // Stop the special attack after teleporting
        } else {
            class_11 path = demogorgon.method_5942().method_6349(target, 0);
            if (path != null) {
                demogorgon.method_5942().method_6334(path, 1.0); // Move toward the target
            }
        }
    }

    /**
     * Returns the lowest qualifying position at or above start's y in the same x/z column, so a
     * start already in open space returns start itself; null when no such pair exists below
     * method_31600.
     */
    private class_2338 findSafeTeleportPosition(class_3218 world, class_2338 start) {
        // Search upward for a spot with two blocks of air
        for (int y = start.method_10264(); y < world.method_31600(); y++) {
            class_2338 pos = new class_2338(start.method_10263(), y, start.method_10260());
            if (world.method_8320(pos).method_26215() && world.method_8320(pos.method_10084()).method_26215()) {
                return pos; // Found a safe position
            }
        }
        return null; // No safe position found
    }
}
