package prim.upsidedown.mixin.client;

import com.mojang.blaze3d.systems.RenderSystem;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_4184;
import net.minecraft.class_638;
import net.minecraft.class_758;
import net.minecraft.server.MinecraftServer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import prim.upsidedown.core.UDMGameRules;

@Environment(EnvType.CLIENT)
@Mixin(class_758.class)
public class FogRendererMixin {

    private static final class_2960 UPSIDEDOWN_ID = new class_2960("prims-upside-down-mod", "upsidedown");

    /**
     * Runs at the tail, so these distances overwrite whatever the original method set.
     */
    @Inject(method = "applyFog", at = @At("TAIL"))
    private static void prims_applyUpsideDownFog(class_4184 camera, class_758.class_4596 fogType, float viewDistance, boolean thickFog, float tickDelta, CallbackInfo ci) {
        // Ensure we are in the Upside-Down dimension and fog shouldn't be removed
        class_638 world = (class_638) camera.method_19331().method_37908();
        // Fog applies only in the upsidedown dimension, and only while the UPSIDE_DOWN_WAR rule
        // reads false where the server holds it (a client world's own rules are defaults).
        MinecraftServer server = class_310.method_1551().method_1576();
        if (world.method_27983().method_29177().equals(UPSIDEDOWN_ID) &&
                !(server != null ? server.method_3767() : world.method_8450()).method_8355(UDMGameRules.UPSIDE_DOWN_WAR)) {

            // The fixed range of 2 to 25 ignores viewDistance and thickFog.
            float fogStart = 2f;
            float fogEnd = 25f;

            RenderSystem.setShaderFogStart(fogStart);
            RenderSystem.setShaderFogEnd(fogEnd);
        }
    }
}
