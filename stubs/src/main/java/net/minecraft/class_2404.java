// Stand-in for Minecraft's FluidBlock, so the mod runs here.
package net.minecraft;

public class class_2404 extends class_2248 {
	public static final class_2758 field_11278 = class_2741.field_12538;
	private final class_3610 fluid;
	public class_2404(class_3610 fluid, class_4970.class_2251 settings) { super(settings); this.fluid = fluid; }
	protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) { builder.method_11667(field_11278); }
	/**
	 * State ignored; the game picks the fluid state by level.
	 */
	public class_3610 method_9545(class_2680 state) { return fluid; }
	public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) { return class_259.method_1073(); }
}
