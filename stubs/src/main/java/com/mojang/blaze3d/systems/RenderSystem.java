// Stand-in for Mojang's RenderSystem, so the mod runs here: holds the fog and colour state it is given.
package com.mojang.blaze3d.systems;

public final class RenderSystem {
	private static float fogStart, fogEnd;
	private static final float[] shaderColor = {1, 1, 1, 1};
	private static final float[] clearColor = {0, 0, 0, 0};

	private RenderSystem() {}

	public static void setShaderFogStart(float start) { fogStart = start; }
	public static void setShaderFogEnd(float end) { fogEnd = end; }
	public static float getShaderFogStart() { return fogStart; }
	public static float getShaderFogEnd() { return fogEnd; }
	public static void setShaderColor(float r, float g, float b, float a) { shaderColor[0] = r; shaderColor[1] = g; shaderColor[2] = b; shaderColor[3] = a; }
	public static float[] getShaderColor() { return shaderColor.clone(); }
	public static void clearColor(float r, float g, float b, float a) { clearColor[0] = r; clearColor[1] = g; clearColor[2] = b; clearColor[3] = a; }
}
