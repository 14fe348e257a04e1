/*
 * Holds the single registry key, built from the mod's namespace and the path "upsidedown", that
 * other classes use to look up the Upside Down world.
 */
package prim.upsidedown.dimension;

import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7924;

public class UpsideDown {
    // Registry key of the Upside Down dimension
    public static final class_5321<class_1937> UPSIDE_DOWN_DIMENSION_KEY = class_5321.method_29179(
        class_7924.field_41223,
        new class_2960("prims-upside-down-mod", "upsidedown")
    );
}
