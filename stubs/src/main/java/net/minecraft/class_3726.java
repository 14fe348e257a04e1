// Stand-in for Minecraft's ShapeContext, so the mod runs here.
package net.minecraft;

public interface class_3726 {
	class_3726 ABSENT = new class_3726() {};
	static class_3726 method_16194() { return ABSENT; }
	static class_3726 method_16195(class_1297 entity) { return new class_3726() {}; }
}
