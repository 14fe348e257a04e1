/*
 * Builds and registers two entity types while the class initializes: the demogorgon and a red
 * lightning entity. registerEntities() then attaches the demogorgon's default attributes. It must
 * run before any demogorgon spawns, because a living entity type without registered attributes
 * cannot be created.
 */
package prim.upsidedown.core;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import prim.upsidedown.entities.RedLightningEntity;
import prim.upsidedown.entity.DemogorgonEntity;

public class UDMEntities {


    /**
     * Hitbox is 0.5 blocks wide and 3.0 blocks tall. The string passed to the final build call is
     * the entity's type name.
     */
    public static final class_1299<DemogorgonEntity> DEMOGORGON = class_2378.method_10230(
            class_7923.field_41177,
            new class_2960("prims-upside-down-mod", "demogorgon"),
            class_1299.class_1300.method_5903(DemogorgonEntity::new, class_1311.field_17715)
                    .method_17687(0.5f, 3.0f)
                    .method_5905("demogorgon")
    );

    /**
     * Zero width and height give this entity no collision box.
     */
    public static final class_1299<RedLightningEntity> RED_LIGHTNING =
            class_2378.method_10230(
                    class_7923.field_41177,
                    new class_2960("prims-upside-down-mod", "red_lightning"),
                    class_1299.class_1300.<RedLightningEntity>method_5903(RedLightningEntity::new, class_1311.field_17715)
                            .method_19947()
                            .method_17687(0f, 0f)
                            .method_5905("red_lightning")
            );
    public static void registerEntities() {
        // Links the attribute builder returned by DemogorgonEntity.method_26828() to the
        // DEMOGORGON type in Fabric's default attribute registry.
        FabricDefaultAttributeRegistry.register(DEMOGORGON, DemogorgonEntity.method_26828());

    }
}
