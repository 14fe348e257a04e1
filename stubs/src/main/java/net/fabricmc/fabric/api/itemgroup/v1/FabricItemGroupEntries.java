// Stand-in for Fabric API's FabricItemGroupEntries, so the mod runs here.
package net.fabricmc.fabric.api.itemgroup.v1;

import net.minecraft.class_1761;
import net.minecraft.class_1799;

public class FabricItemGroupEntries implements class_1761.class_7704 {
	private final class_1761.class_7704 sink;
	public FabricItemGroupEntries(class_1761.class_7704 sink) { this.sink = sink; }
	@Override public void method_45417(class_1799 stack, class_1761.class_7705 visibility) { sink.method_45417(stack, visibility); }
}
