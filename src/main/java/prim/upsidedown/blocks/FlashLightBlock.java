/*
 * Places a short-lived, invisible light with no collision whose brightness comes from its
 * INTENSITY state. Once added, it counts LIFETIME down with scheduled ticks five game ticks apart
 * and removes itself after the count reaches zero.
 */
package prim.upsidedown.blocks;

import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2464;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2758;
import net.minecraft.class_3218;
import net.minecraft.class_3726;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

public class FlashLightBlock extends class_2248 {
    public static final class_2758 INTENSITY = class_2758.method_11867("intensity", 0, 15);
    public static final class_2758 LIFETIME = class_2758.method_11867("lifetime", 0, 3);

    public FlashLightBlock(class_4970.class_2251 settings) {
        // Luminance reads INTENSITY, so a state with intensity 0 gives no light. The block also
        // has no collision, is non-opaque and can be replaced by placing another block into it.
        super(settings.method_9631(state -> state.method_11654(INTENSITY)).method_9634().method_22488().method_51371());
        // The default state is full brightness and the longest lifetime, 3.
        this.method_9590(this.field_10647.method_11664().method_11657(INTENSITY, 15).method_11657(LIFETIME, 3));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(INTENSITY, LIFETIME);
    }

    @Override
    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11455;
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return class_259.method_1073();
    }

    @Override
    public void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean notify) {
        // Starts the countdown; without this first scheduled tick method_9588 never runs and the
        // light never goes away.
        world.method_39279(pos, this, 5);
    }

    @Override
    public void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        // Trace from LIFETIME 3: the ticks at 5, 10 and 15 lower it to 2, 1 and 0, and the tick at
        // 20 removes the block, one second at 20 ticks per second.
        int life = state.method_11654(LIFETIME);
        if(life > 0) {
            world.method_8652(pos, state.method_11657(LIFETIME, life - 1), 4);
            world.method_39279(pos, this, 5);
        } else {
            world.method_8650(pos, false);
        }
    }
}
