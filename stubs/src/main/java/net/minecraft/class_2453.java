// Stand-in for Minecraft's RedstoneLampBlock, so the mod runs here.
package net.minecraft;

// Lights (LIT) when a neighbour update finds the world reporting power at it; goes out 4 ticks after power is gone.
public class class_2453 extends class_2248 {
	public static final class_2746 field_11413 = class_2741.field_12548;
	public class_2453(class_4970.class_2251 settings) { super(settings); }
	protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) { builder.method_11667(field_11413); }
	public class_2680 method_9605(class_1750 context) { return method_9564().method_11657(field_11413, context.method_8045().method_49803(context.method_8037())); }
	public void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock, class_2338 sourcePos, boolean notify) {
		if (world.field_9236) return;
		boolean lit = state.method_11654(field_11413);
		if (lit && !world.method_49803(pos)) world.method_39279(pos, this, 4);
		else if (!lit && world.method_49803(pos)) world.method_8652(pos, state.method_11657(field_11413, true), 2);
	}
	public void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
		if (state.method_11654(field_11413) && !world.method_49803(pos)) world.method_8652(pos, state.method_11657(field_11413, false), 2);
	}
}
