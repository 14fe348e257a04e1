/*
 * Defines two operator commands that need permission level 2. "flip" moves the calling player
 * between the Overworld and the Upside Down. It keeps the same coordinates and facing, and works
 * only from those two dimensions. "clearlight <range>" runs inside
 * UpsideDownEventTracker.withLightsOn. It replaces every light-emitting block in a cube around the
 * command source with air, but only in the Upside Down. Each command returns 0 on failure. On
 * success, flip returns 1 and clearlight returns the number of blocks removed.
 */
package prim.upsidedown.core;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;

import net.minecraft.class_124;
import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

import prim.upsidedown.dimension.UpsideDown;
import prim.upsidedown.util.UpsideDownUtil;
import prim.upsidedown.world.UpsideDownEventTracker;

public class UDMCommands {
    /**
     * Pass the server's command dispatcher once, during command registration.
     */
    public static void register(CommandDispatcher<class_2168> dispatcher) {
        dispatcher.register(class_2170.method_9247("flip")
                .requires(source -> source.method_9259(2))
                .executes(context -> {
                    class_2168 source = context.getSource();
                    class_3222 player = source.method_44023();

                    // Console or command-block sources have no player entity, so the command stops
                    // here with an error.
                    if (player == null) {
                        source.method_9213(class_2561.method_43470("Only players can use this command."));
                        return 0;
                    }

                    class_3218 currentWorld = player.method_51469();
                    MinecraftServer server = currentWorld.method_8503();

                    class_3218 overworld = server.method_3847(class_1937.field_25179);
                    class_3218 upsideDown = server.method_3847(UpsideDown.UPSIDE_DOWN_DIMENSION_KEY);

                    // Both worlds are looked up by key. A null means the dimension is not loaded
                    // on this server.
                    if (overworld == null || upsideDown == null) {
                        source.method_9213(class_2561.method_43470("Error: Dimensions not found."));
                        return 0;
                    }

                    class_3218 targetWorld;
                    // The target is the opposite dimension. Any other dimension, such as the
                    // Nether, is rejected rather than guessed.
                    if (currentWorld.method_27983().equals(UpsideDown.UPSIDE_DOWN_DIMENSION_KEY)) {
                        targetWorld = overworld;
                    } else if (currentWorld.method_27983().equals(class_1937.field_25179)) {
                        targetWorld = upsideDown;
                    } else {
                        source.method_9213(class_2561.method_43470("You must be in the Overworld or Upside Down to flip!"));
                        return 0;
                    }

                    // The player's exact position is reused, so the player lands at the same x, y,
                    // z in the target world.
                    class_243 pos = player.method_19538();

                    player.method_14251(
                            targetWorld,
                            pos.method_10216(),
                            pos.method_10214(),
                            pos.method_10215(),
                            player.method_36454(),
                            player.method_36455()
                    );


                    // Passing true also broadcasts the message to other operators. The text uses
                    // only the path of the dimension id, not its namespace.
                    source.method_9226(() -> class_2561.method_43470("Flipped to " + targetWorld.method_27983().method_29177().method_12832() + "!").method_27692(class_124.field_1075), true);

                    return 1;
                })
        );

        dispatcher.register(class_2170.method_9247("clearlight")
                .requires(source -> source.method_9259(2))
                .then(class_2170.method_9244("range", IntegerArgumentType.integer(1, 512))
                        .executes(context -> UpsideDownEventTracker.withLightsOn(() -> {
                            class_2168 source = context.getSource();
                            class_1937 world = source.method_9225();
                            int range = IntegerArgumentType.getInteger(context, "range");

                            if (!UpsideDownUtil.isInUpsideDown(world)) {
                                source.method_9213(class_2561.method_43470("This command can only be used in the Upside Down!").method_27692(class_124.field_1061));
                                return 0;
                            }

                            // The centre is the source position rounded down to a block position.
                            class_2338 center = class_2338.method_49638(source.method_9222());

                            int count = 0;

                            // Replace every light-emitting block in loaded chunks within the cube with air
                            for (class_2338 pos : class_2338.method_10097(center.method_10069(-range, -range, -range), center.method_10069(range, range, range))) {
                                // Shifting right by 4 turns a block coordinate into its chunk
                                // coordinate, and it floors for negatives: x = -17 gives chunk -2.
                                // Skipping unloaded chunks keeps the loop from loading or
                                // generating terrain.
                                if (world.method_8393(pos.method_10263() >> 4, pos.method_10260() >> 4)) {
                                    class_2680 state = world.method_8320(pos);
                                    // Any block state with luminance above 0 counts, including the
                                    // mod's own light blocks.
                                    if (state.method_26213() > 0) {
                                        world.method_8501(pos, class_2246.field_10124.method_9564());
                                        count++;
                                    }
                                }
                            }

                            // The feedback lambda needs an effectively final copy of the counter.
                            int finalCount = count;
                            source.method_9226(() -> class_2561.method_43470("Removed " + finalCount + " light-emitting blocks.").method_27692(class_124.field_1065), true);
                            // Returning the count makes it the command's result, for example for
                            // execute store. It is 0 when nothing was removed.
                            return count;
                        }))
                )
        );
    }
}
