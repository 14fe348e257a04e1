package prim.upsidedown;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_243;
import net.minecraft.class_5294;

@Environment(EnvType.CLIENT)

public class AbyssDimensionEffects extends class_5294 {
	/**
	 * Client-only sky settings: clouds at height 100, the normal sky type, and neither forced
	 * brightness nor constant ambient light.
	 */
	public AbyssDimensionEffects() {
		super(
			100.0F, // Cloud height
			true, // Has ground
			class_5294.class_5401.field_25640, // Sky type
			false, // Force bright lightmap
			false // Constant ambient light
		);
	}

	@Override
	public float[] method_28109(float skyAngle, float tickDelta) {
		return null; // no sunrise/sunset colors
	}

    /**
     * Scales every fog channel by 0.8 whatever the sun height, so a grey of 0.5 becomes 0.4.
     */
    @Override
    public class_243 method_28112(class_243 color, float sunHeight) {
        // Adjusts the fog color
        return color.method_1021(0.8); // slightly darker
    }

	@Override
	public boolean method_28110(int camX, int camY) {
		return false; // No thick fog
	}
}
