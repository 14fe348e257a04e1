/*
 * Sets up the client side at startup. It registers entity renderers and the Demogorgon model
 * layer, plus two end-of-tick listeners for the looping ambience and the dimension visuals. It
 * also adds the flashlight's extra model and its active predicate, and the client network
 * receivers. Each registration is made once here, and later work happens in the registered
 * callbacks.
 */
package prim.upsidedown;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.model.loading.v1.ModelLoadingPlugin;
import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_1091;
import net.minecraft.class_2960;
import net.minecraft.class_5272;
import net.minecraft.class_919;

import prim.upsidedown.core.UDMEntities;
import prim.upsidedown.core.UDMItems;
import prim.upsidedown.items.FlashlightItem;
import prim.upsidedown.network.UDMClientNetworking;
import prim.upsidedown.render.DemogorgonModel;
import prim.upsidedown.render.ModModelLayers;
import prim.upsidedown.render.VineRenderer;
import prim.upsidedown.render.WebbingRenderer;
import prim.upsidedown.util.UpsideDownVisuals;

@Environment(EnvType.CLIENT)
public class PrimsUpsideDownModClient implements ClientModInitializer {
        @Override
        public void onInitializeClient() {

                // — Vine renderer and red lightning renderer
                VineRenderer.register();
                WebbingRenderer.register();
                // The red lightning entity is drawn by class_919, built through its constructor
                // reference, rather than by a renderer of this mod.
                EntityRendererRegistry.register(UDMEntities.RED_LIGHTNING, class_919::new);

                // — Demogorgon model & renderer
                EntityRendererRegistry.register(UDMEntities.DEMOGORGON, DemogorgonRenderer::new);
                // DemogorgonRenderer bakes its model from this layer, so the layer must be
                // registered here for the renderer to find its geometry.
                EntityModelLayerRegistry.registerModelLayer(ModModelLayers.DEMOGORGON, DemogorgonModel::getTexturedModelData);

                // — Looping ambient sound every client tick
                ClientTickEvents.END_CLIENT_TICK.register(tickClient -> LoopingSoundHandler.playLoopingSound());

				// — Upside Down visuals tick
				ClientTickEvents.END_CLIENT_TICK.register(client ->UpsideDownVisuals.tick());

                // — Flashlight inventory model
                ModelLoadingPlugin.register(pluginContext -> {
                  // Adds the flashlight_inventory model, inventory variant, to the set that is
                  // loaded and baked with the rest.
                  pluginContext.addModels(new class_1091(PrimsUpsideDownMod.MOD_ID, "flashlight_inventory", "inventory"));
                });

                // — Flashlight “active” predicate
                class_5272.method_27879(
                  UDMItems.FLASHLIGHT,
                  new class_2960(PrimsUpsideDownMod.MOD_ID, "active"),
                  (stack, world, entity, seed) ->
                    FlashlightItem.isActive(stack) ? 1.0f : 0.0f
                );

                // — Client-side network receivers
		UDMClientNetworking.registerReceivers();
        }
}
