/*
 * Draws the Demogorgon with a model baked from the ModModelLayers.DEMOGORGON layer, a 0.5 shadow
 * radius passed to the superclass and one fixed texture. The matrix stack is scaled up before the
 * superclass applies its own scaling.
 */
package prim.upsidedown;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1297;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_5617;
import net.minecraft.class_927;

import prim.upsidedown.entity.DemogorgonEntity;
import prim.upsidedown.render.DemogorgonModel;
import prim.upsidedown.render.ModModelLayers;

@Environment(EnvType.CLIENT)
public class DemogorgonRenderer extends class_927<DemogorgonEntity, DemogorgonModel<DemogorgonEntity>> {
    private static final class_2960 TEXTURE = new class_2960("prims-upside-down-mod", "textures/entity/demogorgon.png");

    public DemogorgonRenderer(class_5617.class_5618 context) {
        super(context, new DemogorgonModel<>(context.method_32167(ModModelLayers.DEMOGORGON)), 0.5f);
    }

    @Override
    public class_2960 method_3931(DemogorgonEntity entity) {
        return TEXTURE;
    }

    @Override
    protected void method_4042(DemogorgonEntity entity, class_4587 matrixStack, float tickDelta) {
        float scale = 1.5f; // Increase for big, decrease for small
        // The scale is uniform on every axis, so 1.5 makes the drawn model 1.5 times as tall and
        // as wide, about 3.4 times its volume (1.5³ = 3.375).
        matrixStack.method_22905(scale, scale, scale);

        super.method_4042(entity, matrixStack, tickDelta);
    }

    @Override
    protected boolean method_4055(class_1309 livingEntity) {
        // Both label checks defer to the superclass's mob-level method. The casts hold because
        // class_927 bounds this renderer's entity type by class_1308.
        return super.method_4071((class_1308) livingEntity);
    }

    @Override
    protected boolean method_3921(class_1297 entity) {
        return super.method_4071((class_1308) entity);
    }
}
