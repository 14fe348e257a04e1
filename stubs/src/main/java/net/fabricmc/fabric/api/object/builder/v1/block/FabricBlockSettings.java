// Stand-in for Fabric API's FabricBlockSettings, so the mod runs here.
package net.fabricmc.fabric.api.object.builder.v1.block;

import net.minecraft.class_4970;

public class FabricBlockSettings extends class_4970.class_2251 {
	public static FabricBlockSettings create() { return new FabricBlockSettings(); }
	public FabricBlockSettings strength(float strength) { method_9632(strength); return this; }
	public FabricBlockSettings requiresTool() { method_29292(); return this; }
}
