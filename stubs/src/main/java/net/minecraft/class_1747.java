// Stand-in for Minecraft's BlockItem, so the mod runs here.
package net.minecraft;

public class class_1747 extends class_1792 {
	private final class_2248 block;
	public class_1747(class_2248 block, class_1792.class_1793 settings) { super(settings); this.block = block; }
	@Override public class_1269 method_7884(class_1750 context) { return method_7712(context); }
	// place: the block's placement state at the context's position, then onPlaced; uses up one item
	public class_1269 method_7712(class_1750 ctx) {
		class_2338 pos = ctx.method_8037();
		class_2680 state = block.method_9605(ctx);
		if (state == null) return class_1269.field_5814;
		class_1937 world = ctx.method_8045();
		if (!world.method_8652(pos, state, 11)) return class_1269.field_5814;
		block.method_9567(world, pos, state, ctx.method_8036(), ctx.method_8041());
		if (ctx.method_8036() == null || !ctx.method_8036().method_7337()) ctx.method_8041().method_7934(1);
		return class_1269.field_5812;
	}
}
