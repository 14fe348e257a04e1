/*
 * Plays the Upside Down ambience once each time the client's world becomes this mod's upsidedown
 * dimension, checked at the end of every client tick. A static flag stops it restarting on each
 * tick. The flag is cleared once the world is anything else, including no world.
 */
package prim.upsidedown;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_1109;
import net.minecraft.class_2960;
import net.minecraft.class_310;

import prim.upsidedown.core.UDMSounds;

@Environment(EnvType.CLIENT)
public class AmbienceHandler {
    private static boolean isPlaying = false;

    public static void init() {
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            if (client.field_1687 != null && client.field_1687.method_27983().method_29177().equals(
                    new class_2960("prims-upside-down-mod", "upsidedown"))) {

                if (!isPlaying) {
                	class_310.method_1551().method_1483()
                    .method_4873(class_1109.method_25466(UDMSounds.UPSIDE_DOWN_AMBIENCE));
                    isPlaying = true;
                }
            } else {
                isPlaying = false;
            }
        });
    }
}
