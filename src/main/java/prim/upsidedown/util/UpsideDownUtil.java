/*
 * Tells whether a world is the Upside Down by comparing the identifier of its registry key with
 * the identifier of the dimension key.
 */
package prim.upsidedown.util;

import net.minecraft.class_1937;

import prim.upsidedown.dimension.UpsideDown;

public class UpsideDownUtil {

    public static boolean isInUpsideDown(class_1937 world) {
        return world
                .method_27983()
                .method_29177()
                .equals(UpsideDown.UPSIDE_DOWN_DIMENSION_KEY.method_29177());
    }
}
