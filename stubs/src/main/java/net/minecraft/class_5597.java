// Stand-in for Minecraft's SinglePartEntityModel, so the mod runs here.
package net.minecraft;

public abstract class class_5597<E extends class_1297> extends class_583<E> {
	public abstract class_630 method_32008(); // getPart

	@Override
	public void method_2828(class_4587 matrices, class_4588 vertices, int light, int overlay, float red, float green, float blue, float alpha) {
		method_32008().method_22699(matrices, vertices, light, overlay, red, green, blue, alpha);
	}

	// The part named so anywhere under getPart(), or null.
	public class_630 method_41919(String name) { // getChild
		// Returns null, not Minecraft's Optional, and has no special case that maps the name root
		// to getPart().
		return method_32008().method_32088().filter(p -> p.method_41919(name)).findFirst().map(p -> p.method_32086(name)).orElse(null);
	}

	protected void method_43782(class_7094 state, class_7184 animation, float animationProgress, float speedMultiplier) { // updateAnimation
		state.method_43686(animationProgress, speedMultiplier);
		state.method_41323(s -> class_7187.method_41938(this, animation, s.method_43687(), 1.0F));
	}

	protected void method_48741(class_7184 animation, float limbAngle, float limbDistance, float limbAngleScale, float limbDistanceScale) { // animateMovement
		long time = (long) (limbAngle * 50.0F * limbAngleScale);
		float scale = Math.min(limbDistance * limbDistanceScale, 1.0F);
		class_7187.method_41938(this, animation, time, scale);
	}
}
