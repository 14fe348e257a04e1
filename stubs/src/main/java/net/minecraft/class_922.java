// Stand-in for Minecraft's LivingEntityRenderer, so the mod runs here: poses the model and renders it with the entity's texture.
package net.minecraft;

public abstract class class_922<T extends class_1309, M extends class_583<T>> extends class_897<T> {
	protected M field_4737; // model

	/**
	 * shadowRadius is dropped here; the game keeps it for the shadow.
	 */
	public class_922(class_5617.class_5618 context, M model, float shadowRadius) {
		super(context);
		this.field_4737 = model;
	}

	public M method_4038() { return field_4737; } // getModel

	@Override
	public void method_3936(T entity, float yaw, float tickDelta, class_4587 matrices, class_4597 consumers, int light) {
		matrices.method_22903();
		// Uses the plain yaw, where the game interpolates the body yaw by tickDelta.
		float bodyYaw = entity.method_36454();
		matrices.method_22907(class_7833.field_40716.rotationDegrees(180.0F - bodyYaw));
		matrices.method_22905(-1.0F, -1.0F, 1.0F);
		method_4042(entity, matrices, tickDelta);
		matrices.method_46416(0.0F, -1.501F, 0.0F);
		float limbAngle = entity.field_42108.method_48572(tickDelta);
		float limbDistance = Math.min(entity.field_42108.method_48570(tickDelta), 1.0F);
		field_4737.method_2819(entity, limbAngle, limbDistance, entity.field_6012 + tickDelta, entity.method_5791() - bodyYaw, entity.method_36455());
		class_4588 out = consumers.getBuffer(class_1921.method_23578(method_3931(entity)));
		field_4737.method_2828(matrices, out, light, class_4608.field_21444, 1.0F, 1.0F, 1.0F, 1.0F);
		matrices.method_22909();
	}

	protected void method_4042(T entity, class_4587 matrices, float amount) {} // scale

	protected boolean method_4055(class_1309 entity) { // hasLabel
		return entity.method_16914();
	}
}
