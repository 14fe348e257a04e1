// Stand-in for Fabric API's FabricBlockEntityTypeBuilder, so the mod runs here.
package net.fabricmc.fabric.api.object.builder.v1.block.entity;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;

public final class FabricBlockEntityTypeBuilder<T extends class_2586> {
	@FunctionalInterface
	public interface Factory<T extends class_2586> { T create(class_2338 pos, class_2680 state); }
	private final Factory<? extends T> factory;
	private final Set<class_2248> blocks = new LinkedHashSet<>();
	private FabricBlockEntityTypeBuilder(Factory<? extends T> factory, class_2248... blocks) { this.factory = factory; this.blocks.addAll(List.of(blocks)); }
	public static <T extends class_2586> FabricBlockEntityTypeBuilder<T> create(Factory<? extends T> factory, class_2248... blocks) { return new FabricBlockEntityTypeBuilder<>(factory, blocks); }
	// the datafixer type argument is unused here
	public class_2591<T> build(Object type) { return new class_2591<T>(factory::create, blocks); }
	public class_2591<T> build() { return build(null); }
}
