// Stand-in for Minecraft's EntityRenderer, so the mod runs here.
package net.minecraft;

public abstract class class_897<T extends class_1297> {
	protected class_897(class_5617.class_5618 context) {}

	public abstract class_2960 method_3931(T entity); // getTexture

	// render: here only the name label would be drawn, and hasLabel is never true (no custom names)
	public void method_3936(T entity, float yaw, float tickDelta, class_4587 matrices, class_4597 consumers, int light) {}

	protected boolean method_3921(class_1297 entity) { // hasLabel
		return entity.method_16914();
	}
}
