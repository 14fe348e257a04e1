// Stand-in for Minecraft's AbstractRedstoneGateBlock, so the mod runs here.
package net.minecraft;

// Plain: FACING and POWERED; emits 15 toward its facing side while powered.
public class class_2312 extends class_2248 {
	public static final class_2746 field_10911 = class_2741.field_12484;
	public class_2312(class_4970.class_2251 settings) { super(settings); }
	protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) { builder.method_11667(class_2741.field_12481, field_10911); }
	public int method_9524(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) {
		return state.method_11654(field_10911) && state.method_11654(class_2741.field_12481) == direction ? 15 : 0;
	}
}
