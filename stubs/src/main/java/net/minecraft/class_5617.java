// Stand-in for Minecraft's EntityRendererFactory, so the mod runs here.
package net.minecraft;

import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;

@FunctionalInterface
public interface class_5617<T extends class_1297> {
	class_897<T> method_32166(class_5618 context); // create

	// Context
	public class class_5618 {
		public class_630 method_32167(class_5601 layer) { // getPart: bakes a layer registered through EntityModelLayerRegistry
			EntityModelLayerRegistry.TexturedModelDataProvider provider = EntityModelLayerRegistry.get(layer);
			if (provider == null) throw new IllegalArgumentException("No model for layer " + layer);
			return provider.createModelData().method_32109();
		}
	}
}
