// Stand-in for Minecraft's PotionEntity, so the mod runs here.
package net.minecraft;

public class class_1686 extends class_1297 {
	private class_1799 stack = class_1799.field_8037;
	public class_1686(class_1299<? extends class_1686> type, class_1937 world) { super(type, world); }
	public class_1799 method_7495() { return stack; } // getStack
	@Override protected void method_5693() {}
	@Override protected void method_5749(class_2487 nbt) {}
	@Override protected void method_5652(class_2487 nbt) {}
}
