// Stand-in for Minecraft's LightningEntityRenderer, so the mod runs here: a column of bolt quads into the lightning layer.
package net.minecraft;

import java.util.Random;
import org.joml.Matrix4f;

public class class_919 extends class_897<class_1538> {
	public class_919(class_5617.class_5618 context) {
		super(context);
	}

	@Override
	public class_2960 method_3931(class_1538 entity) {
		return new class_2960("minecraft", "textures/atlas/blocks.png");
	}

	@Override
	public void method_3936(class_1538 entity, float yaw, float tickDelta, class_4587 matrices, class_4597 consumers, int light) {
		class_4588 out = consumers.getBuffer(class_1921.method_23593());
		Matrix4f m = matrices.method_23760().method_23761();
		// Seeded by the entity id, where the game uses the bolt's seed field and draws branched,
		// layered bolts, not one column.
		Random random = new Random(entity.method_5628());
		float x = 0, z = 0;
		for (int i = 0; i < 8; i++) {
			float nx = x + (random.nextFloat() - 0.5F) * 2, nz = z + (random.nextFloat() - 0.5F) * 2, y = i * 16, ny = y + 16, w = 0.1F;
			out.method_22918(m, x - w, y, z).method_22915(0.45F, 0.45F, 0.5F, 0.3F).method_1344();
			out.method_22918(m, x + w, y, z).method_22915(0.45F, 0.45F, 0.5F, 0.3F).method_1344();
			out.method_22918(m, nx + w, ny, nz).method_22915(0.45F, 0.45F, 0.5F, 0.3F).method_1344();
			out.method_22918(m, nx - w, ny, nz).method_22915(0.45F, 0.45F, 0.5F, 0.3F).method_1344();
			x = nx;
			z = nz;
		}
	}
}
