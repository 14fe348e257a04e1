/*
 * Draws the texture named by the shadowed static id in place of the original logo drawing. The
 * texture is scaled to 256 pixels wide, centred horizontally and placed about 10 pixels from the
 * top, and then the original method is cancelled.
 */
package prim.upsidedown.mixin.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_8020;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_8020.class)
public class LogoDrawerMixin {

    @Shadow @Final public static class_2960 field_41805;

    @Shadow @Final private boolean field_41811;

    @Inject(method = "draw(Lnet/minecraft/client/gui/DrawContext;IF)V", at = @At("HEAD"), cancellable = true)
    private void onDraw(class_332 context, int screenWidth, float alpha, CallbackInfo ci) {
        int imageWidth = 743;
        int imageHeight = 256;
        float targetWidth = 256.0F;
        float scale = targetWidth / imageWidth;

        // Coordinates live in scaled space, so the screen centre is divided by the scale before
        // half the image width is subtracted. For a width of 854: 427 / 0.3445 ≈ 1239, minus 371
        // gives 868, which scales back to about 299, the left edge of a 256-wide logo centred at
        // 427.
        int x = (int) ((screenWidth / 2) / scale - (imageWidth / 2));
        int y = (int) (10f / scale);

        // When field_41811 is set, the logo is drawn fully opaque and the passed alpha is ignored.
        float finalAlpha = this.field_41811 ? 1.0F : alpha;

        context.method_51448().method_22903();
        context.method_51448().method_22905(scale, scale, 1.0F);

        context.method_51422(1.0F, 1.0F, 1.0F, finalAlpha);

        context.method_25290(field_41805, x, y, 0.0F, 0.0F, imageWidth, imageHeight, imageWidth, imageHeight);

        context.method_51422(1.0F, 1.0F, 1.0F, 1.0F);

        context.method_51448().method_22909();

        ci.cancel();
    }
}
