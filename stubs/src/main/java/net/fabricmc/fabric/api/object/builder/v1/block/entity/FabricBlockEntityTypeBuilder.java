// Stand-in for Fabric API's FabricBlockEntityTypeBuilder, so the mod runs here.
package net.fabricmc.fabric.api.object.builder.v1.block.entity;

import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;

public final class FabricBlockEntityTypeBuilder<T extends class_2586> {
	@FunctionalInterface
	public interface Factory<T extends class_2586> { T create(class_2338 pos, class_2680 state); }
	private final Factory<? extends T> factory;
	private FabricBlockEntityTypeBuilder(Factory<? extends T> factory) { this.factory = factory; }
	// the blocks are not kept (nothing here asks a block entity type for its blocks)
	public static <T extends class_2586> FabricBlockEntityTypeBuilder<T> create(Factory<? extends T> factory, class_2248... blocks) { return new FabricBlockEntityTypeBuilder<>(factory); }
	// the datafixer type argument is unused here
	public class_2591<T> build(Object type) { return new class_2591<T>(factory::create); }
}
