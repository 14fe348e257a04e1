// Stand-in for Minecraft's EntityRenderer, so the mod runs here.
package net.minecraft;

public abstract class class_897<T extends class_1297> {
	protected float field_4673; // shadowRadius

	protected class_897(class_5617.class_5618 context) {}

	public abstract class_2960 method_3931(T entity); // getTexture

	public void method_3936(T entity, float yaw, float tickDelta, class_4587 matrices, class_4597 consumers, int light) { // render
		if (method_3921(entity)) method_3926(entity, matrices, consumers, light);
	}

	protected boolean method_3921(class_1297 entity) { // hasLabel
		return entity.method_16914();
	}

	protected void method_3926(T entity, class_4587 matrices, class_4597 consumers, int light) { // renderLabelIfPresent: one quad over the head
		matrices.method_22903();
		matrices.method_46416(0, entity.method_17682() + 0.5F, 0);
		class_4588 out = consumers.getBuffer(class_1921.method_23590(null));
		org.joml.Matrix4f m = matrices.method_23760().method_23761();
		float[][] c = {{-0.5F, 0}, {0.5F, 0}, {0.5F, 0.25F}, {-0.5F, 0.25F}};
		for (float[] p : c) out.method_22918(m, p[0], p[1], 0).method_1336(255, 255, 255, 255).method_22913(0, 0).method_22922(class_4608.field_21444).method_22916(light).method_22914(0, 0, 1).method_1344();
		matrices.method_22909();
	}
}
