// Stand-in for Minecraft's VertexConsumer, so the mod runs here; Recorder keeps every finished vertex.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Vector3f;
import org.joml.Vector4f;

public interface class_4588 {
	class_4588 method_22912(double x, double y, double z); // vertex
	class_4588 method_1336(int r, int g, int b, int a); // color
	class_4588 method_22913(float u, float v); // texture
	class_4588 method_22922(int overlay); // overlay
	class_4588 method_22916(int light); // light
	class_4588 method_22914(float x, float y, float z); // normal
	void method_1344(); // next

	default class_4588 method_22918(Matrix4f matrix, float x, float y, float z) { // vertex through a matrix
		Vector4f v = matrix.transform(new Vector4f(x, y, z, 1.0F));
		return method_22912(v.x(), v.y(), v.z());
	}

	default class_4588 method_23763(Matrix3f matrix, float x, float y, float z) { // normal through a matrix
		Vector3f n = matrix.transform(new Vector3f(x, y, z));
		return method_22914(n.x(), n.y(), n.z());
	}

	default class_4588 method_22915(float r, float g, float b, float a) { // color
		return method_1336((int) (r * 255), (int) (g * 255), (int) (b * 255), (int) (a * 255));
	}

	record Vertex(double x, double y, double z, int r, int g, int b, int a, float u, float v, int overlay, int light, float nx, float ny, float nz) {}

	// Records the vertices drawn into it.
	class Recorder implements class_4588 {
		public final List<Vertex> vertices = new ArrayList<>();
		private double x, y, z;
		private int r = 255, g = 255, b = 255, a = 255, overlay, light;
		private float u, v, nx, ny, nz;

		public class_4588 method_22912(double x, double y, double z) { this.x = x; this.y = y; this.z = z; return this; }
		public class_4588 method_1336(int r, int g, int b, int a) { this.r = r; this.g = g; this.b = b; this.a = a; return this; }
		public class_4588 method_22913(float u, float v) { this.u = u; this.v = v; return this; }
		public class_4588 method_22922(int overlay) { this.overlay = overlay; return this; }
		public class_4588 method_22916(int light) { this.light = light; return this; }
		public class_4588 method_22914(float x, float y, float z) { nx = x; ny = y; nz = z; return this; }
		/**
		 * Setters do not clear once a vertex is stored, so a vertex that skips a call repeats the
		 * previous vertex's value for it.
		 */
		public void method_1344() { vertices.add(new Vertex(x, y, z, r, g, b, a, u, v, overlay, light, nx, ny, nz)); }
	}
}
