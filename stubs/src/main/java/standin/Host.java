// Stand-in for Fabric Loader and the integrated server's start: boots the mod on the stand-in game.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.io.IOException;
import java.net.URI;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

/** Boots like Fabric: fabric.mod.json entrypoints, worlds from the mod's data, commands, one operator player and the client. */
public class Host {
	private static JsonObject mod;
	private static Path root;

	public final MinecraftServer server;
	public final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
	public final class_3222 player;
	public final class_310 client;
	/** Dimension ids loaded, overworld first. */
	public final List<String> dimensions = new ArrayList<>();
	private int seen;

	/** Runs the entrypoints once per JVM (they fill static registries and events), then makes a fresh server, player and client. */
	public static Host boot() {
		try {
			if (mod == null) {
				URI uri = ClassLoader.getSystemResource("fabric.mod.json").toURI();
				root = uri.getScheme().equals("jar") ? FileSystems.newFileSystem(uri, Map.of()).getPath("/") : Path.of(uri).getParent();
				mod = JsonParser.parseString(Files.readString(root.resolve("fabric.mod.json"))).getAsJsonObject();
				for (Object e : entrypoints("main")) ((ModInitializer) e).onInitialize();
				for (Object e : entrypoints("client")) ((ClientModInitializer) e).onInitializeClient();
			}
			return new Host(Files.createTempDirectory("standin-save"));
		} catch (Exception e) {
			throw new RuntimeException("boot failed", e);
		}
	}

	private static List<Object> entrypoints(String kind) throws Exception {
		List<Object> out = new ArrayList<>();
		JsonObject all = mod.getAsJsonObject("entrypoints");
		if (all != null && all.has(kind)) for (JsonElement e : all.getAsJsonArray(kind))
			out.add(Class.forName(e.isJsonObject() ? e.getAsJsonObject().get("value").getAsString() : e.getAsString()).getDeclaredConstructor().newInstance());
		return out;
	}

	private Host(Path save) throws IOException {
		server = new class_1132(save);
		// Only the overworld is built in here; the game also makes the nether and the end.
		addWorld(class_1937.field_25179, -64, 384);
		for (Path file : list("dimension")) {
			JsonObject dim = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
			// A type missing from the mod's data keeps these overworld values here, even for game
			// types with other bounds, such as the nether's.
			int minY = -64, height = 384;
			Path type = typeFile(new class_2960(dim.get("type").getAsString()));
			if (Files.exists(type)) {
				JsonObject t = JsonParser.parseString(Files.readString(type)).getAsJsonObject();
				minY = t.get("min_y").getAsInt();
				height = t.get("height").getAsInt();
			}
			addWorld(class_5321.method_29179(class_7924.field_41223, id(file)), minY, height);
		}
		class_2378<class_3195> structures = class_7923.byKey(class_7924.field_41246);
		for (Path file : list("worldgen/structure")) if (!structures.method_10250(id(file))) class_2378.method_10230(structures, id(file), new class_3195(id(file)));
		// Only the mod's commands are registered here; the game's dispatcher also holds its
		// built-in commands.
		CommandRegistrationCallback.EVENT.invoker().register(dispatcher, new class_7157(), class_2170.class_5364.field_25419);
		class_3218 overworld = server.method_3847(class_1937.field_25179);
		player = new class_3222(server, overworld, "Player");
		server.method_3760().add(player);
		overworld.method_8649(player);
		ServerPlayNetworking.connect(server, player);
		client = new class_310((class_1132) server, player);
	}

	private void addWorld(class_5321<class_1937> key, int minY, int height) {
		server.addWorld(key, minY, height);
		dimensions.add(key.method_29177().toString());
	}

	/** data/<ns>/<folder>/<name>.json files of the mod. */
	private static List<Path> list(String folder) throws IOException {
		List<Path> out = new ArrayList<>();
		Path data = root.resolve("data");
		if (!Files.isDirectory(data)) return out;
		try (Stream<Path> namespaces = Files.list(data)) {
			for (Path ns : namespaces.sorted().toList()) {
				Path dir = ns.resolve(folder);
				if (Files.isDirectory(dir)) try (Stream<Path> files = Files.list(dir)) {
					files.filter(f -> f.toString().endsWith(".json")).sorted().forEach(out::add);
				}
			}
		}
		return out;
	}

	private static Path typeFile(class_2960 id) { return root.resolve("data/" + id.method_12836() + "/dimension_type/" + id.method_12832() + ".json"); }

	/** <ns>:<name> of data/<ns>/<folder>/<name>.json */
	private static class_2960 id(Path file) {
		String name = file.getFileName().toString();
		Path data = root.resolve("data");
		return new class_2960(data.relativize(file).getName(0).toString(), name.substring(0, name.length() - 5));
	}

	public class_3218 world(class_5321<class_1937> key) { return server.method_3847(key); }

	/** n server ticks, each followed by a client tick. */
	public void tick(int n) {
		for (int i = 0; i < n; i++) {
			server.tick();
			client.method_1574();
		}
	}

	/** One client frame; returns what it recorded. */
	public Object renderFrame() { return client.renderFrame(1.0f); }

	/** Runs the line as the player's command; returns what the player was told (parse errors included). */
	public List<String> runCommand(String command) {
		// Only syntax errors become a message here; any other exception a command throws reaches
		// the caller, while the game reports it to the player.
		try {
			dispatcher.execute(command.startsWith("/") ? command.substring(1) : command, new class_2168(server, (class_3218) player.method_37908(), player.method_19538(), player, 4));
		} catch (CommandSyntaxException e) {
			player.method_43496(class_2561.method_43470(e.getMessage()));
		}
		return told();
	}

	/** What the player was told since the last call. */
	public List<String> told() {
		List<String> out = new ArrayList<>();
		for (; seen < player.messages.size(); seen++) out.add(player.messages.get(seen).getString());
		return out;
	}
}
