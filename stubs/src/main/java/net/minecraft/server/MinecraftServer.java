// Stand-in for Minecraft's MinecraftServer, so the mod runs here.
package net.minecraft.server;

import java.nio.file.Path;
import java.util.*;
import java.util.concurrent.Executor;
import java.util.concurrent.ConcurrentLinkedQueue;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerWorldEvents;
import net.minecraft.*;

// Worlds by key, a player manager, game rules, a save folder and an execute queue drained on the next tick.
public class MinecraftServer implements Executor {
	private final Path saveDir;
	private final Map<class_5321<class_1937>, class_3218> worlds = new LinkedHashMap<>();
	private final class_3324 playerManager = new class_3324();
	private final class_1928 gameRules = new class_1928();
	private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();

	public MinecraftServer(Path saveDir) { this.saveDir = saveDir; }
	// the host makes each world from its dimension data
	public class_3218 addWorld(class_5321<class_1937> key, int bottomY, int height) {
		class_3218 world = new class_3218(this, key, bottomY, height);
		worlds.put(key, world);
		ServerWorldEvents.LOAD.invoker().onWorldLoad(this, world);
		return world;
	}
	public class_3218 method_3847(class_5321<class_1937> key) { return worlds.get(key); }
	public class_3324 method_3760() { return playerManager; }
	public class_1928 method_3767() { return gameRules; }
	public Path method_27050(class_5218 path) { return saveDir.resolve(path.method_27423()).normalize(); }
	public void execute(Runnable task) { tasks.add(task); }
	// run the queued tasks, tick each world (END_WORLD_TICK after each), then END_SERVER_TICK
	public void tick() {
		for (int n = tasks.size(); n > 0; n--) { Runnable r = tasks.poll(); if (r == null) break; r.run(); }
		for (class_3218 world : new ArrayList<>(worlds.values())) {
			world.method_18765(() -> true);
			ServerTickEvents.END_WORLD_TICK.invoker().onEndTick(world);
		}
		ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
	}
}
