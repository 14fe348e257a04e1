/*
 * Replaces the model argument of the item renderer whenever the stack is the flashlight item.
 * Three display modes get a flat inventory model and all other modes get a separate held model.
 * The variable hook runs at the start of the render call, and its return value is used as the
 * model for the rest of that call.
 */
package prim.upsidedown.mixin.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1087;
import net.minecraft.class_1091;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_638;
import net.minecraft.class_763;
import net.minecraft.class_811;
import net.minecraft.class_918;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

import prim.upsidedown.core.UDMItems;

@Environment(EnvType.CLIENT)
@Mixin(class_918.class)
public abstract class FlashlightItemRendererMixin {

    @Shadow
    @Final
    private class_763 field_4732;

    // Define 2D and 3D models for the flashlight
    private static final class_1091 FLASHLIGHT_2D = new class_1091("prims-upside-down-mod", "flashlight_inventory", "inventory");
    /**
     * Both ids use the inventory variant; only the path separates the flat model from the held
     * one.
     */
    private static final class_1091 FLASHLIGHT_3D = new class_1091("prims-upside-down-mod", "flashlight", "inventory");

    @ModifyVariable(method = "renderItem", at = @At("HEAD"), argsOnly = true)
    private class_1087 prims_switchFlashlightModel(class_1087 model, class_1799 stack, class_811 renderMode) {
        if (stack.method_31574(UDMItems.FLASHLIGHT)) {
            // Determine if it's in an inventory or not
            boolean isGuiView = renderMode == class_811.field_4317 ||
                    renderMode == class_811.field_4318 ||
                    renderMode == class_811.field_4319;

            // Select the correct model
            class_1087 targetModel = field_4732.method_3303().method_4742(isGuiView ? FLASHLIGHT_2D : FLASHLIGHT_3D);

            // Only the held model goes through its override list, resolved against the current
            // client world and player with seed 0.
            if (!isGuiView) {
                // Apply overrides only if in the world or hand
                class_638 world = class_310.method_1551().field_1687;
                class_1309 entity = class_310.method_1551().field_1724;
                class_1087 overriddenModel = targetModel.method_4710().method_3495(targetModel, stack, world, entity, 0);
                // A null from the override resolver falls back to the chosen base model rather
                // than handing null to the renderer.
                if (overriddenModel != null) {
                    return overriddenModel;
                }
            }

            return targetModel;
        }
        return model;
    }
}
