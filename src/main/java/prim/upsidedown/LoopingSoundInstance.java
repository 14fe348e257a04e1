package prim.upsidedown;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1109;
import net.minecraft.class_1113;
import net.minecraft.class_3414;
import net.minecraft.class_3419;
import net.minecraft.class_5819;

@Environment(EnvType.CLIENT)
public class LoopingSoundInstance extends class_1109 {
    /**
     * The sound sits at x, y, z with no attenuation, so it keeps its volume wherever the player
     * walks. The repeat flag passed here is false, but the overrides below return true with a
     * delay of 0, so playback loops without a gap.
     */
    public LoopingSoundInstance(class_3414 sound, class_3419 category, float volume, float pitch, double x, double y, double z) {
        super(sound.method_14833(), category, volume, pitch, class_5819.method_43047(), false, 0, class_1113.class_1114.field_5478, x, y, z, false);
    }

    @Override
    public boolean method_4786() {
        return true; // Sound loops
    }

    @Override
    public int method_4780() {
        return 0; // No delay between repeats
    }
}
