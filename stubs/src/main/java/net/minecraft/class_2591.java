// Stand-in for Minecraft's BlockEntityType, so the mod runs here.
package net.minecraft;

public class class_2591<T extends class_2586> {
	@FunctionalInterface
	public interface class_5559<T extends class_2586> { T create(class_2338 pos, class_2680 state); }
	private final class_5559<? extends T> factory;
	public class_2591(class_5559<? extends T> factory) { this.factory = factory; }
	public T method_11032(class_2338 pos, class_2680 state) { return factory.create(pos, state); }
}
