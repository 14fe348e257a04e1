/*
 * Holds the block a FloorGateBlock replaced, plus that gate's close counter. Only the prior block
 * is written to and read from NBT, under the key PriorBlock, through the block state codec.
 */
package prim.upsidedown.blocks;

import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2509;
import net.minecraft.class_2586;
import net.minecraft.class_2680;

import prim.upsidedown.core.UDMBlockEntities;

public class FloorGateBlockEntity extends class_2586 {
    private class_2680 priorBlock;
    /** Counts this gate's scheduled ticks up to 200, when it closes. */
    int ticksTillGateClose = 0;

    public FloorGateBlockEntity(class_2338 pos, class_2680 state) {
        super(UDMBlockEntities.FLOOR_GATE_ENTITY, pos, state);
    }

    public void setPriorBlock(class_2680 priorBlock) {
        this.priorBlock = priorBlock;
        // Marks the entity dirty so the new prior block is saved with the chunk.
        method_5431();
    }

    public class_2680 getPriorBlock() {
        return priorBlock;
    }

    @Override
    public void method_11007(class_2487 nbt) {
        super.method_11007(nbt);
        // A null prior block, or a state the codec fails to encode, leaves the key out, and after
        // loading the gate then restores air.
        if (priorBlock != null) {
            class_2680.field_24734.encodeStart(class_2509.field_11560, priorBlock).result()
                    .ifPresent(encoded -> nbt.method_10566("PriorBlock", encoded));
        }
    }

    @Override
    public void method_11014(class_2487 nbt) {
        super.method_11014(nbt);
        if (nbt.method_10545("PriorBlock")) {
            // A PriorBlock tag that fails to decode throws here instead of leaving priorBlock as
            // it was.
            priorBlock = class_2680.field_24734.decode(class_2509.field_11560,
                            nbt.method_10580("PriorBlock")).getOrThrow(false, error -> {}).getFirst();
        }
    }
}
