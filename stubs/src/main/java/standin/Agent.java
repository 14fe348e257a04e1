// Stand-in for Fabric Loader's Mixin bootstrap: a Java agent applying the mod's mixin configs with the real Mixin library.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.security.ProtectionDomain;
import java.util.*;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public class Agent {
	/** Transformer failures (the JVM would swallow them); tests fail on a non-empty list. */
	public static final List<Throwable> ERRORS = Collections.synchronizedList(new ArrayList<>());

	public static void premain(String args, Instrumentation inst) throws Exception {
		MixinBootstrap.init();
		for (String config : mixinConfigs()) Mixins.addConfiguration(config);
		Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
		gotoPhase.setAccessible(true);
		gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
		gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
		IMixinTransformer transformer = MixinService.factory.createTransformer();
		inst.addTransformer(new ClassFileTransformer() {
			@Override public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain pd, byte[] bytes) {
				if (loader == null || name == null || name.startsWith("org/spongepowered/") || name.startsWith("org/objectweb/") || name.startsWith("standin/")) return null;
				try {
					String dotted = name.replace('/', '.');
					byte[] out = transformer.transformClassBytes(dotted, dotted, bytes);
					return out == bytes ? null : out;
				} catch (Throwable t) {
					System.err.println("[standin] transforming " + name + " failed:");
					t.printStackTrace();
					ERRORS.add(t);
					return null;
				}
			}
		});
	}

	/** The mixin configs named in fabric.mod.json on the class path. */
	static List<String> mixinConfigs() throws Exception {
		List<String> out = new ArrayList<>();
		var in = ClassLoader.getSystemResourceAsStream("fabric.mod.json");
		if (in == null) return out;
		try (var reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
			JsonObject mod = JsonParser.parseReader(reader).getAsJsonObject();
			if (mod.has("mixins")) for (JsonElement e : mod.getAsJsonArray("mixins"))
				out.add(e.isJsonObject() ? e.getAsJsonObject().get("config").getAsString() : e.getAsString());
		}
		return out;
	}

	/** Loads every target still waiting for its mixins (Mixin's audit), so all of them are applied or reported. */
	public static void audit() { MixinEnvironment.getCurrentEnvironment().audit(); }
}
