/*
 * At the end of each world tick, runs one tick of a bleeding-kidnap goal built for that world.
 * This happens only outside the Upside Down, when method_8530 returns false, and once a marker
 * file exists in the folder resolved for class_5218.field_24188. The checks run in that order, and
 * each one returns before the goal ticks.
 */
package prim.upsidedown.world;

import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_3218;
import net.minecraft.class_5218;

import prim.upsidedown.dimension.UpsideDown;
import prim.upsidedown.entity.ai.goal.BleedingKidnapGoal;

public class ServerWorldTickCallback {
    private static final String INIT_MARKER_FILE = "UpsidedownInitCheck";

    public static void register() {
        ServerTickEvents.END_WORLD_TICK.register(world -> {
            if (world instanceof class_3218) {
                Path markerFilePath = world.method_8503().method_27050(class_5218.field_24188).resolve(INIT_MARKER_FILE);

                // The goal is built fresh on every tick, before the checks, so nothing in its
                // instance fields carries over to the next tick.
                BleedingKidnapGoal bleedingKidnapGoal = new BleedingKidnapGoal(world);

                if (world.method_27983().equals(UpsideDown.UPSIDE_DOWN_DIMENSION_KEY)) {
                    return;
                }
                if (world.method_8530()) {
                    return;
                }
                // The marker file works as a switch: until it exists, or after it is deleted, the
                // goal never ticks.
                if (!Files.exists(markerFilePath)) {
                    return;
                }
                bleedingKidnapGoal.tick();
            }
        });
    }
}
