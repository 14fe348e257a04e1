// Stand-in for Minecraft's EntityHitResult, so the mod runs here.
package net.minecraft;

public class class_3966 extends class_239 {
	public class_3966(class_1297 entity) {}
	public class_240 method_17783() { return class_240.field_1331; }
}
