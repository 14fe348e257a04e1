// Stand-in for Minecraft's CompassItem, so the mod runs here.
package net.minecraft;

public class class_1759 extends class_1792 {
	public class_1759(class_1792.class_1793 settings) { super(settings); }
	// a lodestone target is kept as it is; the stand-in has nothing more to refresh
	@Override public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
		if (world.field_9236 || !method_26365(stack)) return;
	}
	public static boolean method_26365(class_1799 stack) { // hasLodestone
		return stack.method_7985() && (stack.method_7969().method_10545("LodestoneDimension") || stack.method_7969().method_10545("LodestonePos"));
	}
	// writeNbt: the lodestone keys
	protected void method_27315(class_5321<class_1937> worldKey, class_2338 pos, class_2487 nbt) {
		class_2487 p = new class_2487();
		p.method_10569("X", pos.method_10263()); p.method_10569("Y", pos.method_10264()); p.method_10569("Z", pos.method_10260());
		nbt.method_10566("LodestonePos", p);
		nbt.method_10582("LodestoneDimension", worldKey.method_29177().toString());
		nbt.method_10556("LodestoneTracked", true);
	}
}
