/*
 * Defines one client-only class_5601 constant, DEMOGORGON, built from the identifier
 * prims-upside-down-mod:demogorgon and the layer name main.
 */
package prim.upsidedown.render;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;
import net.minecraft.class_5601;

@Environment(EnvType.CLIENT)
public class ModModelLayers {
    public static final class_5601 DEMOGORGON = new class_5601(new class_2960("prims-upside-down-mod", "demogorgon"), "main");
	public static void registerModelLayers() {

    }
}
