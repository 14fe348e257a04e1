// Stand-in for Minecraft's ServerCommandSource, so the mod runs here.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import net.minecraft.server.MinecraftServer;

// Errors are kept in a public list; feedback and errors are told to a player executor.
public class class_2168 {
	private final MinecraftServer server;
	private final class_3218 world;
	private final class_243 position;
	private final class_1297 entity;
	private final int level;
	public final List<class_2561> errors = new ArrayList<>();
	public class_2168(MinecraftServer server, class_3218 world, class_243 position, class_1297 entity, int level) {
		this.server = server; this.world = world; this.position = position; this.entity = entity; this.level = level;
	}
	public MinecraftServer method_9211() { return server; }
	public class_3218 method_9225() { return world; }
	public class_243 method_9222() { return position; }
	public class_1297 method_9228() { return entity; }
	public class_3222 method_44023() { return entity instanceof class_3222 p ? p : null; }
	public boolean method_9259(int required) { return level >= required; }
	/**
	 * broadcastToOps is ignored and only a player executor is told; the game also tells other
	 * sources, and operators when asked.
	 */
	public void method_9226(Supplier<class_2561> text, boolean broadcastToOps) {
		if (entity instanceof class_3222 p) p.method_7353(text.get(), false);
	}
	public void method_9213(class_2561 text) {
		errors.add(text);
		if (entity instanceof class_3222 p) p.method_7353(text, false);
	}
}
