// Stand-in for Minecraft's RedstoneWireBlock, so the mod runs here.
package net.minecraft;

// Plain: holds POWER and emits it as weak power; no propagation.
public class class_2457 extends class_2248 {
	public static final class_2758 field_11432 = class_2741.field_12511;
	public class_2457(class_4970.class_2251 settings) { super(settings); }
	protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) { builder.method_11667(field_11432); }
	public int method_9524(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) { return state.method_11654(field_11432); }
}
