// Stand-in for Minecraft's MatrixStack, so the mod runs here (real JOML transforms).
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;
import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class class_4587 {
	private final Deque<class_4665> stack = new ArrayDeque<>();

	public class_4587() {
		stack.add(new class_4665(new Matrix4f(), new Matrix3f()));
	}

	public void method_22904(double x, double y, double z) { method_46416((float) x, (float) y, (float) z); } // translate

	public void method_46416(float x, float y, float z) { stack.getLast().position.translate(x, y, z); } // translate

	public void method_22905(float x, float y, float z) { // scale
		class_4665 e = stack.getLast();
		e.position.scale(x, y, z);
		if (x == y && y == z) {
			if (x < 0) e.normal.scale(-1);
		} else {
			// Unlike the game, these inverse scales are not multiplied by the inverse cube root of
			// their product, so the normal matrix keeps that extra factor.
			e.normal.scale(1 / x, 1 / y, 1 / z);
		}
	}

	public void method_22907(Quaternionf rotation) { // multiply
		class_4665 e = stack.getLast();
		e.position.rotate(rotation);
		e.normal.rotate(rotation);
	}

	public void method_22903() { // push
		class_4665 e = stack.getLast();
		stack.addLast(new class_4665(new Matrix4f(e.position), new Matrix3f(e.normal)));
	}

	public void method_22909() { stack.removeLast(); } // pop

	public class_4665 method_23760() { return stack.getLast(); } // peek

	// Entry
	public static final class class_4665 {
		final Matrix4f position;
		final Matrix3f normal;

		class_4665(Matrix4f position, Matrix3f normal) { this.position = position; this.normal = normal; }

		public Matrix4f method_23761() { return position; } // getPositionMatrix
		public Matrix3f method_23762() { return normal; } // getNormalMatrix
	}
}
