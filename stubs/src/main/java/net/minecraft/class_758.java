// Stand-in for Minecraft's BackgroundRenderer, so the mod runs here: fog colour from the dimension effects, fog range into RenderSystem.
package net.minecraft;

import com.mojang.blaze3d.systems.RenderSystem;

public class class_758 {
	private static final class_243 BASE_FOG = new class_243(0.75, 0.85, 1.0);

	// render: the clear (fog) colour, adjusted by the client world's dimension effects.
	public static void method_3210(class_4184 camera, float tickDelta, class_638 world, int viewDistance, float skyDarkness) {
		class_243 color = world.method_28103().method_28112(BASE_FOG, 1.0F);
		RenderSystem.clearColor((float) color.field_1352, (float) color.field_1351, (float) color.field_1350, 0.0F);
	}

	// applyFog: sets the fog range for the view distance (in blocks).
	public static void method_3211(class_4184 camera, class_4596 fogType, float viewDistance, boolean thickFog, float tickDelta) {
		float start, end;
		if (thickFog) {
			start = viewDistance * 0.05F;
			end = Math.min(viewDistance, 192.0F) * 0.5F;
		} else if (fogType == class_4596.field_20945) {
			start = 0.0F;
			end = viewDistance;
		} else {
			start = viewDistance * 0.9F;
			end = viewDistance;
		}
		RenderSystem.setShaderFogStart(start);
		RenderSystem.setShaderFogEnd(end);
	}

	// FogType
	public enum class_4596 {
		field_20945, // FOG_SKY
		field_20946 // FOG_TERRAIN
	}
}
