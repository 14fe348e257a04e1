// Stand-in for Minecraft's ModelPart, so the mod runs here: applies its transform and emits the quads of its cuboids.
package net.minecraft;

import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.stream.Stream;
import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Quaternionf;

public final class class_630 {
	public float field_3657, field_3656, field_3655; // pivotX pivotY pivotZ
	public float field_3654, field_3675, field_3674; // pitch yaw roll
	public float field_37938 = 1, field_37939 = 1, field_37940 = 1; // xScale yScale zScale
	public boolean field_3665 = true; // visible
	private final List<class_628> cuboids;
	private final Map<String, class_630> children;
	private class_5603 defaultTransform = class_5603.field_27701;

	public class_630(List<class_628> cuboids, Map<String, class_630> children) {
		this.cuboids = cuboids;
		this.children = children;
	}

	public class_630 method_32086(String name) { // getChild
		class_630 child = children.get(name);
		if (child == null) throw new NoSuchElementException("Can't find part " + name);
		return child;
	}

	public boolean method_41919(String name) { return children.containsKey(name); } // hasChild

	public Stream<class_630> method_32088() { // traverse: this part and all below it
		return Stream.concat(Stream.of(this), children.values().stream().flatMap(class_630::method_32088));
	}

	public void method_32085(class_5603 t) { // setTransform
		field_3657 = t.field_27702; field_3656 = t.field_27703; field_3655 = t.field_27704;
		field_3654 = t.field_27705; field_3675 = t.field_27706; field_3674 = t.field_27707;
	}

	public void method_41921(class_5603 t) { defaultTransform = t; } // setDefaultTransform

	public void method_41923() { // resetTransform
		method_32085(defaultTransform);
		field_37938 = field_37939 = field_37940 = 1;
	}

	public void method_22703(class_4587 matrices) { // rotate: pivot, rotation, scale
		matrices.method_46416(field_3657 / 16.0F, field_3656 / 16.0F, field_3655 / 16.0F);
		if (field_3654 != 0 || field_3675 != 0 || field_3674 != 0) matrices.method_22907(new Quaternionf().rotationZYX(field_3674, field_3675, field_3654));
		if (field_37938 != 1 || field_37939 != 1 || field_37940 != 1) matrices.method_22905(field_37938, field_37939, field_37940);
	}

	public void method_22699(class_4587 matrices, class_4588 vertices, int light, int overlay, float red, float green, float blue, float alpha) { // render
		if (!field_3665 || (cuboids.isEmpty() && children.isEmpty())) return;
		matrices.method_22903();
		method_22703(matrices);
		// Cuboids render whenever the part is visible. Minecraft also has a hidden flag that skips
		// a part's own cuboids while still rendering its children.
		for (class_628 c : cuboids) c.emit(matrices.method_23760(), vertices, light, overlay, red, green, blue, alpha);
		for (class_630 child : children.values()) child.method_22699(matrices, vertices, light, overlay, red, green, blue, alpha);
		matrices.method_22909();
	}

	// Cuboid: six quads with box UVs.
	public static final class class_628 {
		// per face: normal (3), then 4 corners as indices into {min,max} per axis (0 = min, 1 = max), then uv rect
		private static final int[][] FACES = {
			{0, -1, 0, 1, 0, 1, 0, 0, 1, 0, 0, 0, 1, 0, 0}, // down
			{0, 1, 0, 1, 1, 0, 0, 1, 0, 0, 1, 1, 1, 1, 1}, // up
			{-1, 0, 0, 0, 0, 0, 0, 0, 1, 0, 1, 1, 0, 1, 0}, // west
			{0, 0, -1, 1, 0, 0, 0, 0, 0, 0, 1, 0, 1, 1, 0}, // north
			{1, 0, 0, 1, 0, 1, 1, 0, 0, 1, 1, 0, 1, 1, 1}, // east
			{0, 0, 1, 0, 0, 1, 1, 0, 1, 1, 1, 1, 0, 1, 1}, // south
		};
		private final float[] min, max;
		private final float[][] uv = new float[6][];

		class_628(class_5606.Cuboid c, int texW, int texH) {
			class_5605 d = c.dilation();
			min = new float[] {c.x() - d.radiusX, c.y() - d.radiusY, c.z() - d.radiusZ};
			max = new float[] {c.x() + c.sizeX() + d.radiusX, c.y() + c.sizeY() + d.radiusY, c.z() + c.sizeZ() + d.radiusZ};
			float u = c.u(), v = c.v(), sx = c.sizeX(), sy = c.sizeY(), sz = c.sizeZ();
			float[][] rects = {
				{u + sz, v, u + sz + sx, v + sz}, {u + sz + sx, v + sz, u + sz + 2 * sx, v},
				{u, v + sz, u + sz, v + sz + sy}, {u + sz, v + sz, u + sz + sx, v + sz + sy},
				{u + sz + sx, v + sz, u + 2 * sz + sx, v + sz + sy}, {u + 2 * sz + sx, v + sz, u + 2 * sz + 2 * sx, v + sz + sy}};
			for (int i = 0; i < 6; i++) uv[i] = new float[] {rects[i][0] / texW, rects[i][1] / texH, rects[i][2] / texW, rects[i][3] / texH};
		}

		void emit(class_4587.class_4665 entry, class_4588 out, int light, int overlay, float r, float g, float b, float a) {
			Matrix4f pos = entry.method_23761();
			Matrix3f normal = entry.method_23762();
			for (int f = 0; f < 6; f++) {
				int[] face = FACES[f];
				float[] rect = uv[f];
				for (int k = 0; k < 4; k++) {
					int o = 3 + k * 3;
					float x = (face[o] == 0 ? min[0] : max[0]) / 16.0F, y = (face[o + 1] == 0 ? min[1] : max[1]) / 16.0F, z = (face[o + 2] == 0 ? min[2] : max[2]) / 16.0F;
					float tu = k == 1 || k == 2 ? rect[0] : rect[2], tv = k < 2 ? rect[1] : rect[3];
					out.method_22918(pos, x, y, z).method_22915(r, g, b, a).method_22913(tu, tv).method_22922(overlay).method_22916(light)
						.method_23763(normal, face[0], face[1], face[2]).method_1344();
				}
			}
		}
	}
}
