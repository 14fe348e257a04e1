/*
 * Describes one tile by its texture and four per-side flags, and decides whether a neighbour may
 * sit beside it. For each of the four horizontal cases, the flag on this tile's facing side and
 * the flag on the neighbour's opposite side must both be true. Any other direction always passes.
 * Every check also prints both tiles and the result to standard output.
 */
package prim.upsidedown.render;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2350;
import net.minecraft.class_2960;

@Environment(EnvType.CLIENT)
public class WfcTile {
    public final class_2960 texture;
    public final boolean northCompatible;
    public final boolean southCompatible;
    public final boolean eastCompatible;
    public final boolean westCompatible;

    public WfcTile(class_2960 texture, boolean north, boolean south, boolean east, boolean west) {
        this.texture = texture;
        this.northCompatible = north;
        this.southCompatible = south;
        this.eastCompatible = east;
        this.westCompatible = west;
    }

    /**
     * Both flags must be set, so the answer is the same from either side. For example, this tile's
     * north flag with the neighbour's south flag gives the same result as the neighbour checking
     * this tile in the case that reads its north flag.
     */
    public boolean isCompatible(WfcTile neighbor, class_2350 direction) {
        boolean compatible = switch (direction) {
            case field_11043 -> this.northCompatible && neighbor.southCompatible;
            case field_11035 -> this.southCompatible && neighbor.northCompatible;
            case field_11034 -> this.eastCompatible && neighbor.westCompatible;
            case field_11039 -> this.westCompatible && neighbor.eastCompatible;
            default -> true; // No restrictions for vertical neighbors
        };
        // The printing runs on every call, including the default branch, before the result is
        // returned.
        System.out.println("Checking compatibility:");
        System.out.println("Current tile: " + this.texture.method_12832() + " [N:" + this.northCompatible + ", S:" + this.southCompatible + ", E:" + this.eastCompatible + ", W:" + this.westCompatible + "]");
        System.out.println("Neighbor tile: " + neighbor.texture.method_12832() + " [N:" + neighbor.northCompatible + ", S:" + neighbor.southCompatible + ", E:" + neighbor.eastCompatible + ", W:" + neighbor.westCompatible + "]");
        System.out.println("Direction: " + direction + " -> Compatible: " + compatible);

        return compatible;
    }
}
