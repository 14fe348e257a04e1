// Stand-in for Fabric API's ServerChunkEvents, so the mod runs here.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_2818;
import net.minecraft.class_1937;

/**
 * Listeners get the general world type here, where Fabric API passes a server world.
 */
public final class ServerChunkEvents {
	private ServerChunkEvents() {}
	public static final Event<Load> CHUNK_LOAD = EventFactory.createArrayBacked(Load.class, cs -> (world, chunk) -> { for (Load c : cs) c.onChunkLoad(world, chunk); });

	@FunctionalInterface
	public interface Load { void onChunkLoad(class_1937 world, class_2818 chunk); }
}
