// Stand-in for Fabric API's ModelLoadingPlugin, so the mod runs here.
package net.fabricmc.fabric.api.client.model.loading.v1;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import net.minecraft.class_1091;

@FunctionalInterface
public interface ModelLoadingPlugin {
	List<ModelLoadingPlugin> PLUGINS = new ArrayList<>();

	void onInitializeModelLoader(Context pluginContext);

	static void register(ModelLoadingPlugin plugin) {
		PLUGINS.add(plugin);
	}

	// Runs every plugin and returns the extra model ids they asked for (the client's model manager calls this).
	static List<class_1091> collectModels() {
		List<class_1091> ids = new ArrayList<>();
		for (ModelLoadingPlugin plugin : PLUGINS) plugin.onInitializeModelLoader(models -> ids.addAll(Arrays.asList(models)));
		return ids;
	}

	interface Context {
		void addModels(class_1091... ids);
	}
}
