// Stand-in for Fabric API's ServerWorldEvents, so the mod runs here.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1937;
import net.minecraft.server.MinecraftServer;

/**
 * Listeners get the general world type here, where Fabric API passes a server world; there is no
 * unload event.
 */
public final class ServerWorldEvents {
	private ServerWorldEvents() {}
	public static final Event<Load> LOAD = EventFactory.createArrayBacked(Load.class, cs -> (server, world) -> { for (Load c : cs) c.onWorldLoad(server, world); });

	@FunctionalInterface
	public interface Load { void onWorldLoad(MinecraftServer server, class_1937 world); }
}
