package prim.upsidedown;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.util.List;
import org.junit.jupiter.api.Test;
import standin.Agent;
import standin.Host;

class MixinsAppliedTest {
	@Test
	void everyMixinOfTheConfigIsAppliedWithoutTransformerError() throws Exception {
		Host host = Host.boot();
		host.tick(1);
		host.renderFrame();
		Agent.audit();
		assertEquals(List.of("prims-upside-down-mod.mixins.json"), Agent.CONFIGS);
		JsonObject config = JsonParser.parseReader(new InputStreamReader(getClass().getResourceAsStream("/prims-upside-down-mod.mixins.json"))).getAsJsonObject();
		String pkg = config.get("package").getAsString();
		for (String section : List.of("mixins", "client"))
			for (JsonElement name : config.getAsJsonArray(section))
				assertTrue(Agent.applied(pkg + "." + name.getAsString()), name + " applied");
		assertEquals(List.of(), Agent.ERRORS);
	}
}
