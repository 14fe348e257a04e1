/*
 * Registers a resetvines command with no arguments. When a player in the dimension
 * prims-upside-down-mod:upsidedown runs it, the command sends that player an empty
 * RESET_VINES_PACKET and reports success. Non-player sources and players in other dimensions get
 * an error message and a result of 0.
 */
package prim.upsidedown.world;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

import prim.upsidedown.network.NetworkPackets;

public class VineResetCommand {
    public static void registerCommands() {
        // This only adds a listener to the Fabric callback, so registerCommands must run before
        // commands are registered for resetvines to exist.
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            dispatcher.register(class_2170.method_9247("resetvines")
                    .executes(context -> resetVinesCommand(context.getSource())));
        });
    }
    
    /**
     * Returns 0 for the two rejected cases and 1 otherwise, including after a caught exception, so
     * the dispatcher sees a failed send as a success.
     */
    private static int resetVinesCommand(class_2168 source) {
        try {
            // Get the player who ran the command
            class_3222 player = source.method_44023();
            // A null player means the command came from a source that isn't a player, such as the
            // console.
            if (player == null) {
                source.method_9213(class_2561.method_30163("Command must be run by a player."));
                return 0;
            }
            
            // Check if player is in the upside down dimension
            class_1937 world = player.method_37908();
            if (!isUpsideDownDimension(world)) {
                source.method_9213(class_2561.method_30163("You are not in the Upside Down dimension."));
                return 0;
            }
            
            // Send vine reset packet to the player
            ServerPlayNetworking.send(player, NetworkPackets.RESET_VINES_PACKET, PacketByteBufs.create());
            
            source.method_9226(() -> 
                class_2561.method_30163("Requested vine reset on the client."), 
                true
            );
        } catch (Exception e) {
            source.method_9213(class_2561.method_30163("An error occurred while resetting vines: " + e.getMessage()));
            e.printStackTrace();
        }
        
        return 1;
    }
    
    private static boolean isUpsideDownDimension(class_1937 world) {
        // Compares the full dimension id string, so any other namespace or path fails the check.
        return world.method_27983().method_29177().toString().equals("prims-upside-down-mod:upsidedown");
    }
}
