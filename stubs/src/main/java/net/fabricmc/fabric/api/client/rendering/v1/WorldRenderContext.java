// Stand-in for Fabric API's WorldRenderContext, so the mod runs here.
package net.fabricmc.fabric.api.client.rendering.v1;

import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4604;

public interface WorldRenderContext {
	class_4587 matrixStack();
	class_4597 consumers();
	class_4604 frustum();
}
