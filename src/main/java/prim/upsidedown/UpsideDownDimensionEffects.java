/*
 * Sets the client look of the Upside Down: clouds at height 128, a fixed fog colour that can flash
 * toward red, and thick fog at every position.
 */
package prim.upsidedown;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_243;
import net.minecraft.class_5294;

import prim.upsidedown.util.UpsideDownVisuals;

@Environment(EnvType.CLIENT)
public class UpsideDownDimensionEffects extends class_5294 {

    public UpsideDownDimensionEffects() {
        super(
            128.0F,                      // cloudHeight
            true,                        // alternateSkyColor
            class_5294.class_5401.field_25640, // skyType (NORMAL = blue)
            false,                       // brightenLighting
            false                        // darkened
        );
        System.out.println("Custom DimensionEffects instantiated: UpsideDown");
    }

    @Override
    public class_243 method_28112(class_243 color, float sunHeight) {
        // Marine blue fog, flashed towards red
        class_243 baseFog = new class_243(0.1098, 0.2941, 0.3608);
		// The incoming colour and sun height are ignored, so the fog does not follow the time of
		// day. The base is about 28, 75 and 92 out of 255. It and dark red (0.8, 0, 0) go to
		// getFlashedColor, and that result is returned unchanged.
		return UpsideDownVisuals.getFlashedColor(baseFog,new class_243(0.8, 0.0, 0.0));
    }

    @Override
    public boolean method_29993() {
        return false;
    }

    @Override
    public boolean method_28110(int x, int y) {
        // thick fog everywhere
        return true;
    }
}
