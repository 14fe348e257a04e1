// Stand-in for Minecraft's BakedModelManager, so the mod runs here: the item models (one per registered item, "#inventory")
// and the models model loading plugins add; overrides come from assets/<ns>/models/item/<path>.json when the mod ships one.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import net.fabricmc.fabric.api.client.model.loading.v1.ModelLoadingPlugin;

public class class_1092 {
	private final class_1087 missing = new class_1087.Plain("minecraft:builtin/missing#missing", class_806.field_4292);
	private final Set<class_1091> extra = new HashSet<>(ModelLoadingPlugin.collectModels());
	private final Map<class_1091, class_1087> models = new HashMap<>();

	public class_1087 method_4742(class_1091 id) { // getModel
		boolean item = id.method_4740().equals("inventory") && class_7923.field_41178.method_10250(new class_2960(id.method_12836(), id.method_12832()));
		if (!item && !extra.contains(id)) return missing;
		// Models are built and cached on first request, while Minecraft bakes all of them up front
		// when resources load.
		return models.computeIfAbsent(id, k -> new class_1087.Plain(k.toString(), readOverrides(k.method_12836(), "item/" + k.method_12832())));
	}

	public class_1087 method_4744() { return missing; } // getMissingModel

	private static class_806 readOverrides(String namespace, String path) {
		class_806 list = new class_806();
		try (InputStream in = class_1092.class.getClassLoader().getResourceAsStream("assets/" + namespace + "/models/" + path + ".json")) {
			if (in == null) return list;
			JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
			if (!json.has("overrides")) return list;
			for (JsonElement e : json.getAsJsonArray("overrides")) {
				JsonObject o = e.getAsJsonObject();
				Map<class_2960, Float> predicates = new HashMap<>();
				o.getAsJsonObject("predicate").entrySet().forEach(p -> predicates.put(new class_2960(p.getKey()), p.getValue().getAsFloat()));
				String model = new class_2960(o.get("model").getAsString()).toString();
				list.overrides.add(new class_806.Entry(predicates, new class_1087.Plain(model, class_806.field_4292)));
			}
		} catch (Exception e) {
			// A malformed model file throws here, while Minecraft logs the error and falls back to
			// the missing model.
			throw new RuntimeException("Bad model " + namespace + ":" + path, e);
		}
		return list;
	}
}
