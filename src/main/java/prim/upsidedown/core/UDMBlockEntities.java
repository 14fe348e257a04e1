/*
 * Registers the floor gate's block entity type when this class loads, tied to the
 * UDMBlocks.FLOOR_GATE block. The register() method only prints a line, so calling it serves to
 * force that static initialization.
 */
package prim.upsidedown.core;

import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.minecraft.class_2378;
import net.minecraft.class_2591;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import prim.upsidedown.blocks.FloorGateBlockEntity;

public class UDMBlockEntities {

    /**
     * Reading UDMBlocks.FLOOR_GATE here initializes UDMBlocks first, so the floor gate block is
     * already registered when this type is built.
     */
    public static final class_2591<FloorGateBlockEntity> FLOOR_GATE_ENTITY = class_2378.method_10230(
            class_7923.field_41181,
            new class_2960("prims-upside-down-mod", "floorgate_entity"),
            FabricBlockEntityTypeBuilder.create(FloorGateBlockEntity::new, UDMBlocks.FLOOR_GATE).build(null)
    );

    public static void register() {
        System.out.println("Registered FloorGate BlockEntity!");
    }
}
