/*
 * Supplies custom dimension effects for the mod's upsidedown and the_abyss dimensions, and leaves
 * every other dimension to the game's own lookup. The handler runs before the original method
 * body. It compares the world's dimension id as a string and cancels with a cached effects object
 * when the id matches.
 */
package prim.upsidedown.mixin.client;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;
import net.minecraft.class_5294;
import net.minecraft.class_638;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import prim.upsidedown.AbyssDimensionEffects;
import prim.upsidedown.UpsideDownDimensionEffects;

@Environment(EnvType.CLIENT)
@Mixin(class_638.class)
public class DimensionEffectsMixin {

    /**
     * Holds at most one effects object per matching dimension id, created on the first lookup, so
     * every later call for that dimension gets the same instance.
     */
    private static final Map<class_2960, class_5294> CUSTOM_EFFECTS_CACHE = new HashMap<>();

    @Inject(method = "getDimensionEffects", at = @At("HEAD"), cancellable = true)
    private void onGetDimensionEffects(CallbackInfoReturnable<class_5294> cir) {
        class_638 clientWorld = (class_638) (Object) this;
        class_2960 dimensionKey = clientWorld.method_27983().method_29177();

        // An id that matches neither string sets no return value, so the original method runs as
        // usual.
        if (dimensionKey.toString().equals("prims-upside-down-mod:upsidedown")) {
            class_5294 effects = CUSTOM_EFFECTS_CACHE.computeIfAbsent(dimensionKey, key -> new UpsideDownDimensionEffects());
            cir.setReturnValue(effects);
        } else if (dimensionKey.toString().equals("prims-upside-down-mod:the_abyss")) {
            class_5294 effects = CUSTOM_EFFECTS_CACHE.computeIfAbsent(dimensionKey, key -> new AbyssDimensionEffects());
            cir.setReturnValue(effects);
        }
    }
}
