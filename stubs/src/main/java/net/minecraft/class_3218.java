// Stand-in for Minecraft's ServerWorld, so the mod runs here.
package net.minecraft;

import java.util.*;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerChunkEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 implements class_5281 {
	private final MinecraftServer server;
	private final class_3215 serverChunkManager;

	public class_3218(MinecraftServer server, class_5321<class_1937> key, int bottomY, int height) {
		super(key, false, bottomY, height, server.method_3767());
		this.server = server;
		this.chunkManager = this.serverChunkManager = new class_3215(this);
	}
	public MinecraftServer method_8503() { return server; }
	public class_3215 method_14178() { return serverChunkManager; }
	protected void onChunkLoaded(class_2818 chunk) { ServerChunkEvents.CHUNK_LOAD.invoker().onChunkLoad(this, chunk); }

	public boolean method_8649(class_1297 entity) {
		boolean fresh = !entities.contains(entity);
		super.method_8649(entity);
		if (fresh) ServerEntityEvents.ENTITY_LOAD.invoker().onLoad(entity, this);
		// Always true; the game returns false when it cannot add the entity, as on a duplicate
		// UUID.
		return true;
	}
	public List<class_3222> method_18456() { return method_18766(p -> true); }
	public List<class_3222> method_18766(Predicate<? super class_3222> predicate) {
		List<class_3222> out = new ArrayList<>();
		for (class_1297 e : entities) if (e instanceof class_3222 p && predicate.test(p)) out.add(p);
		return out;
	}
	/**
	 * Returns count; the game returns how many players it sent the particles to.
	 */
	public <T extends class_2394> int method_14199(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
		particles.add(new Particle(particle, x, y, z, dx, dy, dz, count, speed));
		return count;
	}
	// mixin target (SoundEventMixin): every sound played in a server world goes through here
	public void method_8465(class_1657 except, double x, double y, double z, class_6880<class_3414> sound, class_3419 category, float volume, float pitch, long seed) {
		super.method_8465(except, x, y, z, sound, category, volume, pitch, seed);
	}

	// one world tick: time, due scheduled block ticks, entities
	public void method_18765(BooleanSupplier shouldKeepTicking) {
		// shouldKeepTicking is ignored and day time always advances, unlike the game's daylight
		// gamerule check.
		time++;
		timeOfDay++;
		List<ScheduledTick> due = new ArrayList<>();
		synchronized (scheduledTicks) {
			for (Iterator<Map.Entry<ScheduledTick, Long>> it = scheduledTicks.entrySet().iterator(); it.hasNext(); ) {
				Map.Entry<ScheduledTick, Long> e = it.next();
				if (e.getValue() <= time) { due.add(e.getKey()); it.remove(); }
			}
		}
		for (ScheduledTick t : due) {
			class_2338 pos = class_2338.method_10092(t.pos());
			class_2680 state = method_8320(pos);
			if (state.method_27852(t.block())) state.method_26199(this, pos, field_9229);
		}
		for (class_1297 e : entities) { // a copy-on-write list: the loop reads a snapshot
			if (e.method_31481() || e.method_37908() != this) continue;
			e.method_5773();
		}
		entities.removeIf(class_1297::method_31481);
	}
}
