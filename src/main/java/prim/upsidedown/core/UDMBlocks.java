/*
 * Creates the mod's block instances as static fields, each with its own settings. Only two of them
 * reach the block registry from this class. FLOOR_GATE is registered while the class initializes.
 * FLASHLIGHT_BLOCK is registered only when registerBlocks() runs. GATE_BLOCK and MOTHERGATE are
 * constructed here but not registered.
 */
package prim.upsidedown.core;

import net.fabricmc.fabric.api.object.builder.v1.block.FabricBlockSettings;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4970;
import net.minecraft.class_7923;

import prim.upsidedown.blocks.FlashLightBlock;
import prim.upsidedown.blocks.FloorGateBlock;
import prim.upsidedown.blocks.GateBlock;
import prim.upsidedown.blocks.MotherGateBlock;

public class UDMBlocks {

    /**
     * Starts from a copy of an existing vanilla block's settings, then adjusts one property.
     */
    public static final class_2248 GATE_BLOCK = new GateBlock(class_4970.class_2251.method_9630(class_2246.field_10540).method_22488());

    public static final class_2248 FLASHLIGHT_BLOCK = new FlashLightBlock(class_4970.class_2251.method_9637().method_51371().method_9634());
    /**
     * Registered inline, so it exists as soon as any code touches this class. With requiresTool,
     * the block drops only when mined with a suitable tool, and strength 1.5 sets how long it
     * takes to break.
     */
    public static final class_2248 FLOOR_GATE = class_2378.method_10230( class_7923.field_41175, new class_2960("prims-upside-down-mod", "floorgate"),  new FloorGateBlock(FabricBlockSettings.create().strength(1.5f).requiresTool()));
    public static final class_2248 MOTHERGATE = new MotherGateBlock(class_4970.class_2251.method_9637());

    /**
     * Registers only the flashlight block. Calling this twice would attempt a duplicate registry
     * entry.
     */
    public static void registerBlocks() {
        class_2378.method_10230(class_7923.field_41175, new class_2960("prims-upside-down-mod", "flashlight_block"), FLASHLIGHT_BLOCK);
    }
}
