// Stand-in for Minecraft's DrawContext, so the mod runs here: records texture draws with the pose and colour in effect.
package net.minecraft;

import com.mojang.blaze3d.systems.RenderSystem;
import java.util.ArrayList;
import java.util.List;
import org.joml.Matrix4f;

public class class_332 {
	public record Draw(class_2960 texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight, Matrix4f pose, float[] color) {}

	public final List<Draw> draws = new ArrayList<>();
	private final class_4587 matrices = new class_4587();

	public class_4587 method_51448() { return matrices; } // getMatrices

	public void method_51422(float r, float g, float b, float a) { RenderSystem.setShaderColor(r, g, b, a); } // setShaderColor

	public void method_25290(class_2960 texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) { // drawTexture
		draws.add(new Draw(texture, x, y, u, v, width, height, textureWidth, textureHeight, new Matrix4f(matrices.method_23760().method_23761()), RenderSystem.getShaderColor()));
	}
}
