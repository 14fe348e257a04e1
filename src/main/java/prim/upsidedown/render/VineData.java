/*
 * Client-side holder that pairs a class_2338 position and a class_2350 face with an int bitmask.
 * All three fields are final, set once in the constructor without any checks and then only read
 * through getters.
 */
package prim.upsidedown.render;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2338;
import net.minecraft.class_2350;

@Environment(EnvType.CLIENT)
public class VineData {
    private final class_2338 blockPos;
    private final class_2350 face;
    private final int bitmask;

    public VineData(class_2338 blockPos, class_2350 face, int bitmask) {
        this.blockPos = blockPos;
        this.face = face;
        this.bitmask = bitmask;
    }

    public class_2338 getBlockPos() {
        return blockPos;
    }

    public class_2350 getFace() {
        return face;
    }

    public int getBitmask() {
        return bitmask;
    }
}
