// Stand-in for Minecraft's World, so the mod runs here.
package net.minecraft;

import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;
import net.minecraft.server.MinecraftServer;

// Blocks in a map keyed by BlockPos.asLong (air by default), block entities in a map, entities in a list.
// Sounds and particles are recorded in public lists. A client world shares a server world's storage.
public class class_1937 implements class_1922 {
	public static final class_5321<class_1937> field_25179 = class_5321.method_29179(class_7924.field_41223, new class_2960("overworld"));
	public record Sound(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {}
	public record Particle(class_2394 effect, double x, double y, double z, double dx, double dy, double dz, int count, double speed) {}

	public final boolean field_9236;
	public final class_5819 field_9229 = class_5819.method_43047();
	protected final class_5321<class_1937> key;
	protected final int bottomY, height;
	protected final class_1928 gameRules;
	// storage, shared with a client world of the same dimension
	protected Map<Long, class_2680> blocks = new ConcurrentHashMap<>();
	protected Map<Long, class_2586> blockEntities = new ConcurrentHashMap<>();
	protected List<class_1297> entities = new java.util.concurrent.CopyOnWriteArrayList<>();
	protected Map<Long, class_2818> chunks = new ConcurrentHashMap<>();
	protected class_1937 storageOwner = this;
	protected long time, timeOfDay;
	protected class_2802 chunkManager;
	protected final Map<ScheduledTick, Long> scheduledTicks = new LinkedHashMap<>();
	protected record ScheduledTick(long pos, class_2248 block) {}
	public final List<Sound> sounds = Collections.synchronizedList(new ArrayList<>());
	public final List<Particle> particles = Collections.synchronizedList(new ArrayList<>());

	public class_1937(class_5321<class_1937> key, boolean isClient, int bottomY, int height, class_1928 gameRules) {
		this.key = key; this.field_9236 = isClient; this.bottomY = bottomY; this.height = height; this.gameRules = gameRules;
		this.chunkManager = new class_2802(this);
	}
	// a client-side view sharing another world's blocks, block entities, entities and chunks; its game rules are its own, at their defaults
	protected class_1937(class_1937 shared) {
		this(shared.key, true, shared.bottomY, shared.height, new class_1928());
		storageOwner = shared.storageOwner;
		blocks = shared.blocks; blockEntities = shared.blockEntities; entities = shared.entities; chunks = shared.chunks;
	}

	public class_5321<class_1937> method_27983() { return key; }
	public boolean method_8608() { return field_9236; }
	public class_5819 method_8409() { return field_9229; }
	/**
	 * Always null here, even on a server world, while Minecraft gives a server world its server.
	 */
	public MinecraftServer method_8503() { return null; }
	public class_1928 method_8450() { return gameRules; }
	public class_5455 method_30349() { return class_5455.INSTANCE; }
	public <T> class_7871<T> method_45448(class_5321<? extends class_2378<? extends T>> registryKey) { return method_30349().method_30530(registryKey); }
	public int method_31607() { return bottomY; }
	public int method_31605() { return height; }
	public int method_31600() { return bottomY + height; }
	public boolean method_31606(class_2338 pos) { return pos.method_10264() < bottomY || pos.method_10264() >= bottomY + height; }
	public long method_8510() { return time; }
	public void setTimeOfDay(long t) { timeOfDay = t; }
	/**
	 * Read from the time of day here, while Minecraft decides daytime from ambient darkness and
	 * the dimension.
	 */
	public boolean method_8530() { long t = Math.floorMod(timeOfDay, 24000L); return t < 13000 || t >= 23000; }

	// blocks
	public class_2680 method_8320(class_2338 pos) { return blocks.getOrDefault(pos.method_10063(), class_2246.field_10124.method_9564()); }
	public class_2586 method_8321(class_2338 pos) { return blockEntities.get(pos.method_10063()); }
	public boolean method_22347(class_2338 pos) { return method_8320(pos).method_26215(); }
	public boolean method_8501(class_2338 pos, class_2680 state) { return method_8652(pos, state, 3); }
	/**
	 * Always leaves air here and ignores move, while Minecraft puts back the position's fluid
	 * state.
	 */
	public boolean method_8650(class_2338 pos, boolean move) { return method_8652(pos, class_2246.field_10124.method_9564(), 3); }
	// flags: 1 notifies neighbours; onBlockAdded runs on the server for every change
	public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
		if (method_31606(pos)) return false;
		pos = pos.method_10062();
		long k = pos.method_10063();
		class_2680 old = method_8320(pos);
		if (old == state) return false;
		if (state.method_26215()) blocks.remove(k); else blocks.put(k, state);
		loadChunk(pos.method_10263() >> 4, pos.method_10260() >> 4);
		if (old.method_26204() != state.method_26204()) {
			if (!field_9236) old.method_26204().method_9536(old, this, pos, state, false);
			blockEntities.remove(k);
		}
		if (state.method_26204() instanceof class_2237 bwe && !blockEntities.containsKey(k)) {
			class_2586 be = bwe.method_10123(pos, state);
			if (be != null) blockEntities.put(k, be);
		}
		if (!field_9236) state.method_26182(this, pos, old, false);
		if ((flags & 1) != 0) method_8408(pos, old.method_26204());
		return true;
	}
	public void method_8408(class_2338 pos, class_2248 source) {
		// Neighbours are told in Direction order here, while Minecraft updates west, east, down,
		// up, north, south.
		for (class_2350 d : class_2350.values()) { class_2338 n = pos.method_10093(d); method_8320(n).method_26181(this, n, source, pos, false); }
	}
	public class_2338 method_8598(class_2902.class_2903 type, class_2338 pos) {
		for (int y = method_31600() - 1; y >= bottomY; y--) {
			class_2338 p = new class_2338(pos.method_10263(), y, pos.method_10260());
			class_2680 s = method_8320(p);
			if (type.test(s)) return p.method_10084();
		}
		return new class_2338(pos.method_10263(), bottomY, pos.method_10260());
	}

	// redstone: emitted power is the state's weak power (RedstonePowerMixin hooks it)
	public int method_8499(class_2338 pos, class_2350 direction) { return method_8320(pos).method_26195(this, pos, direction); }
	public int method_49804(class_2338 pos) {
		int max = 0;
		for (class_2350 d : class_2350.values()) max = Math.max(max, method_8499(pos.method_10093(d), d));
		return max;
	}
	public boolean method_49803(class_2338 pos) { return method_49804(pos) > 0; }

	// scheduled ticks (run by the server world's tick); one pending tick per position and block
	public void method_39279(class_2338 pos, class_2248 block, int delay) {
		synchronized (scheduledTicks) { scheduledTicks.putIfAbsent(new ScheduledTick(pos.method_10063(), block), time + delay); }
	}

	// chunks: loaded once anything was set in them, an entity entered, or the host loaded them
	public class_2802 method_8398() { return chunkManager; }
	public boolean method_8393(int cx, int cz) { return chunks.containsKey(class_1923.method_8331(cx, cz)); }
	public class_2818 method_8497(int cx, int cz) { return loadChunk(cx, cz); }
	public class_2818 loadChunk(int cx, int cz) {
		long k = class_1923.method_8331(cx, cz);
		class_2818 c = chunks.get(k);
		if (c != null) return c;
		c = new class_2818(storageOwner);
		if (chunks.putIfAbsent(k, c) == null) storageOwner.onChunkLoaded(c);
		return chunks.get(k);
	}
	protected void onChunkLoaded(class_2818 chunk) {}
	// block light through the lighting provider (ChunkLightProviderMixin hooks it)
	public int getBlockLight(class_2338 pos) { return method_8398().method_12130().method_15562().method_15543(pos); }

	// ray cast: first block (in the chosen shape) whose cell the segment enters, with the entered face
	public class_3965 method_17742(class_3959 ctx) {
		class_243 a = ctx.method_17750(), b = ctx.method_17747();
		double dx = b.field_1352 - a.field_1352, dy = b.field_1351 - a.field_1351, dz = b.field_1350 - a.field_1350;
		int x = (int) Math.floor(a.field_1352), y = (int) Math.floor(a.field_1351), z = (int) Math.floor(a.field_1350);
		int sx = (int) Math.signum(dx), sy = (int) Math.signum(dy), sz = (int) Math.signum(dz);
		double tdx = sx == 0 ? Double.MAX_VALUE : Math.abs(1 / dx), tdy = sy == 0 ? Double.MAX_VALUE : Math.abs(1 / dy), tdz = sz == 0 ? Double.MAX_VALUE : Math.abs(1 / dz);
		double tx = sx == 0 ? Double.MAX_VALUE : ((sx > 0 ? x + 1 - a.field_1352 : a.field_1352 - x) * tdx);
		double ty = sy == 0 ? Double.MAX_VALUE : ((sy > 0 ? y + 1 - a.field_1351 : a.field_1351 - y) * tdy);
		double tz = sz == 0 ? Double.MAX_VALUE : ((sz > 0 ? z + 1 - a.field_1350 : a.field_1350 - z) * tdz);
		double t = 0;
		class_2350 side = facing(-dx, -dy, -dz);
		while (t <= 1) {
			class_2338 p = new class_2338(x, y, z);
			// Any hit is the point where the segment enters the cell, not a hit on the block's
			// shape as in Minecraft.
			if (ctx.hits(this, p)) return new class_3965(new class_243(a.field_1352 + dx * t, a.field_1351 + dy * t, a.field_1350 + dz * t), side, p, false);
			if (tx <= ty && tx <= tz) { t = tx; tx += tdx; x += sx; side = sx > 0 ? class_2350.field_11039 : class_2350.field_11034; }
			else if (ty <= tz) { t = ty; ty += tdy; y += sy; side = sy > 0 ? class_2350.field_11033 : class_2350.field_11036; }
			else { t = tz; tz += tdz; z += sz; side = sz > 0 ? class_2350.field_11043 : class_2350.field_11035; }
		}
		return class_3965.method_17778(b, facing(dx, dy, dz), class_2338.method_49638(b));
	}

	private static class_2350 facing(double x, double y, double z) {
		double ax = Math.abs(x), ay = Math.abs(y), az = Math.abs(z);
		if (ax >= ay && ax >= az) return x > 0 ? class_2350.field_11034 : class_2350.field_11039;
		if (ay >= az) return y > 0 ? class_2350.field_11036 : class_2350.field_11033;
		return z > 0 ? class_2350.field_11035 : class_2350.field_11043;
	}

	// entities
	public List<class_1297> allEntities() { return entities; }
	public boolean method_8649(class_1297 entity) {
		if (!entities.contains(entity)) entities.add(entity);
		class_2338 p = entity.method_24515();
		loadChunk(p.method_10263() >> 4, p.method_10260() >> 4);
		return true;
	}
	public void removeEntity(class_1297 entity) { entities.remove(entity); }
	private final class_8109 damageSources = new class_8109();
	public class_8109 method_48963() { return damageSources; } // getDamageSources (C)
	public class_1297 method_8469(int id) { for (class_1297 e : entities) if (e.method_5628() == id) return e; return null; }
	public List<class_1297> method_8333(class_1297 except, class_238 box, Predicate<? super class_1297> predicate) {
		List<class_1297> out = new ArrayList<>();
		for (class_1297 e : entities) if (e != except && e.method_5829().method_994(box) && predicate.test(e)) out.add(e);
		return out;
	}
	public List<class_1297> method_8335(class_1297 except, class_238 box) { return method_8333(except, box, e -> true); }
	public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
		List<T> out = new ArrayList<>();
		for (class_1297 e : entities) if (type.isInstance(e) && e.method_5829().method_994(box) && predicate.test(type.cast(e))) out.add(type.cast(e));
		return out;
	}
	public List<? extends class_1657> method_18456() {
		List<class_1657> out = new ArrayList<>();
		for (class_1297 e : entities) if (e instanceof class_1657 p) out.add(p);
		return out;
	}
	public class_1657 method_18459(double x, double y, double z, double maxDistance, Predicate<class_1297> predicate) {
		class_1657 best = null;
		double bestD = Double.MAX_VALUE;
		for (class_1657 p : method_18456()) {
			double d = p.method_5649(x, y, z);
			if ((predicate == null || predicate.test(p)) && (maxDistance < 0 || d < maxDistance * maxDistance) && d < bestD) { best = p; bestD = d; }
		}
		return best;
	}
	public class_1657 method_18460(class_1297 entity, double maxDistance) { return method_18459(entity.method_23317(), entity.method_23318(), entity.method_23321(), maxDistance, null); }
	public class_1657 method_18462(class_4051 predicate, class_1309 entity) {
		return method_18459(entity.method_23317(), entity.method_23318(), entity.method_23321(), -1, p -> predicate.method_18419(entity, (class_1309) p));
	}

	// sounds and particles (recorded); game events go nowhere
	public void method_8486(double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch, boolean useDistance) {
		// Recorded on every world here; in Minecraft this overload plays only on the client.
		sounds.add(new Sound(null, x, y, z, sound, category, volume, pitch));
	}
	public void method_8465(class_1657 except, double x, double y, double z, class_6880<class_3414> sound, class_3419 category, float volume, float pitch, long seed) {
		sounds.add(new Sound(except, x, y, z, sound.comp_349(), category, volume, pitch));
	}
	public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
		method_8465(except, x, y, z, class_6880.method_40223(sound), category, volume, pitch, field_9229.method_43055());
	}
	public void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
		method_43128(except, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, sound, category, volume, pitch);
	}
	/**
	 * Recorded on every world here; in Minecraft particles added this way only show on the client.
	 */
	public void method_8406(class_2394 particle, double x, double y, double z, double vx, double vy, double vz) {
		particles.add(new Particle(particle, x, y, z, vx, vy, vz, 1, 0));
	}
	public void method_32888(class_5712 event, class_243 pos, class_5712.class_7397 emitter) {}
	public void method_43276(class_5712 event, class_2338 pos, class_5712.class_7397 emitter) {}
	public String toString() { return (field_9236 ? "ClientLevel[" : "ServerLevel[") + key.method_29177() + "]"; }
}
