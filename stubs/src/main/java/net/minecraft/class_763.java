// Stand-in for Minecraft's ItemModels, so the mod runs here.
package net.minecraft;

public class class_763 {
	private final class_1092 modelManager;

	public class_763(class_1092 modelManager) { this.modelManager = modelManager; }

	public class_1092 method_3303() { return modelManager; } // getModelManager

	public class_1087 method_3308(class_1799 stack) { // getModel
		class_2960 id = class_7923.field_41178.method_10221(stack.method_7909());
		return modelManager.method_4742(new class_1091(id.method_12836(), id.method_12832(), "inventory"));
	}
}
