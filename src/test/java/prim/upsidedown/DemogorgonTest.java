/*
 * Each test boots a host, lays a stone floor at y 63 (so entities stand at 64), spawns demogorgons
 * and counts ticks until a state changes. Private tracked-data keys are read by reflection through
 * `key` and `flag`. The entity's random is seeded where a roll decides the outcome, so the
 * asserted tick counts and hit values repeat. The tests cover chasing and kidnapping, attack
 * sequences and bleeding, the stuck ambush, fleeing fire, despawning without a target, and NBT and
 * sounds.
 */
package prim.upsidedown;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import net.minecraft.*;
import org.junit.jupiter.api.Test;
import prim.upsidedown.core.*;
import prim.upsidedown.dimension.UpsideDown;
import prim.upsidedown.entity.DemogorgonEntity;
import standin.Host;

/** The Demogorgon spawned into the host's worlds and ticked there. */
class DemogorgonTest {
	static void floor(class_3218 world, int r) {
		// A square (2r+1) blocks wide at y 63.
		for (int x = -r; x <= r; x++) for (int z = -r; z <= r; z++) world.method_8501(new class_2338(x, 63, z), class_2246.field_10340.method_9564());
	}

	static DemogorgonEntity spawn(class_3218 world, double x, double y, double z) {
		DemogorgonEntity d = UDMEntities.DEMOGORGON.method_5883(world);
		d.method_5808(x, y, z, 0, 0);
		world.method_8649(d);
		return d;
	}

	/** The entity's private tracked-data key of that name (CRAWLING_IN, AMBUSH_SEQUENCE, KIDNAP_COOLDOWN). */
	@SuppressWarnings("unchecked")
	static <T> class_2940<T> key(String name) throws Exception {
		var field = DemogorgonEntity.class.getDeclaredField(name);
		field.setAccessible(true);
		// The keys are static, so the field is read with no instance.
		return (class_2940<T>) field.get(null);
	}

	static boolean flag(DemogorgonEntity d, String name) throws Exception { return d.method_5841().<Boolean>method_12789(key(name)); }

	/** Movement speed 0, so its AI runs but it stays where it is. */
	static void holdStill(DemogorgonEntity d) {
		d.method_5996(class_5134.field_23719).method_26837(new class_1322(UUID.randomUUID(), "held still", -1, class_1322.class_1323.field_6331));
	}

	static boolean gate(class_3218 world, class_2338 pos) { return world.method_8320(pos).method_27852(UDMBlocks.FLOOR_GATE); }

	@Test
	void chasesAndKidnapsPlayerInOverworldOnlyWhenCooldownFull() throws Exception {
		Host host = Host.boot();
		class_3218 ow = host.world(class_1937.field_25179), ud = host.world(UpsideDown.UPSIDE_DOWN_DIMENSION_KEY);
		floor(ow, 25);
		floor(ud, 25);
		host.player.method_5808(0.5, 64, 0.5, 0, 0);
		DemogorgonEntity d = spawn(ow, 8.5, 64, 0.5);
		// A cooldown of 0 is not full, so this one attacks instead of kidnapping.
		d.method_5841().method_12778(key("KIDNAP_COOLDOWN"), 0);
		// Ticks until its first attack sequence starts, at most 60 ticks.
		for (int i = 0; i < 60 && d.getAttackSequenceTicks() == 0; i++) host.tick(1);
		assertSame(host.player, d.method_5968());
		// It started at x 8.5 and must have closed in below 3.
		assertTrue(d.method_23317() < 3, "moved toward the player");
		assertTrue(d.getAttackSequenceTicks() > 0, "cooldown not full: an attack sequence, no kidnap");
		assertSame(ow, host.player.method_37908());
		d.method_31472();

		DemogorgonEntity k = spawn(ow, 8.5, 64, 0.5); // spawns with the cooldown full
		// This one kidnaps and is removed, so the loop waits for that removal.
		for (int i = 0; i < 60 && !k.method_31481(); i++) host.tick(1);
		assertTrue(k.method_31481());
		assertSame(ud, host.player.method_37908());
		assertTrue(ud.allEntities().stream().anyMatch(e -> e instanceof DemogorgonEntity), "the gate event spawns one in the Upside Down");
	}

	@Test
	void attackSequencesHitOnTheirCountsAndBleedOnlyOnTheRoll() {
		Host host = Host.boot();
		class_3218 ud = host.world(UpsideDown.UPSIDE_DOWN_DIMENSION_KEY);
		floor(ud, 25);
		class_3222 player = host.player;
		player.method_14251(ud, 0.5, 64, 0.5, 0, 0);
		DemogorgonEntity d = spawn(ud, 2.5, 64, 0.5);
		// Seed 42 fixes the sequence of rolls, so the exact hits below repeat.
		d.method_6051().method_43052(42);
		List<String> hits = new ArrayList<>();
		Map<Integer, Integer> bled = new HashMap<>();
		int standing = 0;
		// Runs until 30 standing sequences have reached count 1, or 3000 ticks.
		for (int i = 0; i < 3000 && standing < 30; i++) {
			int count = d.getAttackSequenceTicks();
			boolean run = d.isRunAttacking();
			// Clearing bleeding before each tick means any bleeding seen afterwards came from this
			// tick.
			player.method_6016(UDMEffects.BLEEDING);
			host.tick(1);
			// the mod's event tracker keeps its spawn timer across hosts: one it spawns near the player would hit too
			ud.allEntities().stream().filter(e -> e instanceof DemogorgonEntity && e != d).forEach(class_1297::method_31472);
			if (count == 1 && !run) standing++;
			// Health under 20 means a hit landed this tick. The first four hits are recorded as
			// kind, count and damage, and health is restored.
			if (player.method_6032() < 20) {
				if (hits.size() < 4) hits.add((run ? "run " : "stand ") + count + ":" + (20 - player.method_6032()));
				class_1293 bleeding = player.method_6112(UDMEffects.BLEEDING); // 100 ticks from the Demogorgon (a bleeding roll on a fresh hit gives 6000)
				if (bleeding != null && bleeding.method_5584() <= 100) bled.merge(count, 1, Integer::sum);
				player.method_6033(20);
			}
		}
		// A run attack hits at count 42 for 12. Standing attacks hit at 29 for 12, at 19 for 6 and
		// at 10 for 4.
		assertEquals(List.of("run 42:12.0", "stand 29:12.0", "stand 19:6.0", "stand 10:4.0"), hits);
		assertNull(bled.get(29), "no bleeding on the 29 blow");
		int b19 = bled.getOrDefault(19, 0), b10 = bled.getOrDefault(10, 0);
		// At count 29 there is no bleeding. At 10 and 19 the blows bleed on some rolls, and more
		// often at 19.
		assertTrue(0 < b10 && b10 < b19 && b19 < standing, "bleed chance 0.4 at 10, 0.8 at 19: " + bled);
	}

	@Test
	void ambushAfterHundredStuckTicks() throws Exception {
		Host host = Host.boot();
		class_3218 ud = host.world(UpsideDown.UPSIDE_DOWN_DIMENSION_KEY);
		floor(ud, 10);
		// A one-block pillar top at y 67, with the player standing on it at 68.
		ud.method_8501(new class_2338(0, 67, 0), class_2246.field_10340.method_9564());
		host.player.method_14251(ud, 0.5, 68, 0.5, 0, 0); // on a pillar out of reach, looking +z
		DemogorgonEntity d = spawn(ud, 0.5, 64, 0.5);
		d.method_6051().method_43052(42); // its pounce goal rolls on this random, and a pounce resets the stuck count
		int stuckFrom = -1, i = 0;
		for (; i < 300 && !flag(d, "AMBUSH_SEQUENCE"); i++) {
			host.tick(1);
			// Records the first tick at which `method_6510` reports true, which is where the stuck
			// count starts.
			if (stuckFrom < 0 && d.method_6510()) stuckFrom = i;
		}
		// The ambush flag appears 100 ticks after that first stuck tick.
		assertEquals(100, i - stuckFrom, "ambush starts after 100 stuck ticks");
		host.tick(1);
		assertFalse(flag(d, "CRAWLING_IN"));
		host.tick(1);
		assertTrue(flag(d, "CRAWLING_IN"), "crawls in at count 1");
		// For 50 more ticks it stays at its spawn point while crawling in.
		host.tick(50);
		assertEquals(new class_243(0.5, 64, 0.5), d.method_19538());
		host.tick(1);
		// The player is at (0.5, 68, 0.5) looking +z, so 2 blocks behind is z -2 on the pillar
		// top.
		assertEquals(new class_243(0, 68, -2), d.method_19538(), "pops up 2 blocks behind the player at count 52");
		assertTrue(flag(d, "CRAWLING_OUT") && !flag(d, "CRAWLING_IN"));
		assertTrue(ud.sounds.stream().anyMatch(s -> s.sound() == UDMSounds.DEMOGORGON_PREPARE));
		// 107 more ticks, at which point the sequence is still running.
		host.tick(107);
		assertTrue(flag(d, "AMBUSH_SEQUENCE"));
		host.tick(1);
		// The ambush, crawl-out and the last checked state are all cleared, and the entity is not
		// removed.
		assertFalse(flag(d, "AMBUSH_SEQUENCE") || flag(d, "CRAWLING_OUT") || d.method_5987(), "ends at count 160");
		assertFalse(d.method_31481());
	}

	@Test
	void fleesFireToASpotNearbyThenOpensGatesInUpsideDownOrTeleportsInOverworld() {
		Host host = Host.boot();
		class_3218 ow = host.world(class_1937.field_25179), ud = host.world(UpsideDown.UPSIDE_DOWN_DIMENSION_KEY);
		floor(ud, 30);
		floor(ow, 40);
		host.player.method_5808(300, 64, 300, 0, 0);
		DemogorgonEntity d = spawn(ud, 20.5, 64, 20.5);
		d.method_6051().method_43052(3);
		// The 300 passed here starts the burning that the checks below count.
		d.method_20803(300);
		int ticks = 2;
		host.tick(ticks);
		assertFalse(d.method_5942().method_6357(), "runs from the fire");
		for (; ticks < 40 && !d.method_5942().method_6357(); ticks++) host.tick(1);
		// It stopped within 5 blocks of its start on each axis, and more than 1 away from it.
		assertTrue(Math.abs(d.method_23317() - 20.5) <= 5 && Math.abs(d.method_23321() - 20.5) <= 5 && d.method_5649(20.5, 64, 20.5) > 1,
				"reached a spot a few blocks away (not the origin): " + d.method_19538());
		// Brings the total to 99 ticks, one short of the vanish.
		host.tick(99 - ticks);
		assertFalse(d.method_31481());
		host.tick(1);
		assertTrue(d.method_31481(), "vanishes after 100 burning ticks");
		// The block under the spot where it vanished.
		class_2338 at = new class_2338((int) d.method_23317(), 63, (int) d.method_23321());
		assertTrue(gate(ud, at) && gate(ow, at), "gates where it stood");

		DemogorgonEntity o = spawn(ow, 0.5, 64, 0.5);
		// Held still, so any change of position can only come from its teleport.
		holdStill(o);
		o.method_20803(1000);
		o.method_6051().method_43052(7);
		// Ticks until it leaves its spawn point, at most 1000 ticks.
		for (int i = 0; i < 1000 && o.method_19538().equals(new class_243(0.5, 64, 0.5)); i++) host.tick(1);
		assertNotEquals(new class_243(0.5, 64, 0.5), o.method_19538(), "teleported");
		assertFalse(o.method_31481());
		// gates were opened where it stood (not read back from the blocks: FloorGateBlock counts to 200 on one counter shared by all gates)
		assertEquals(new class_2338(0, 63, 0), o.teleportGateSpawn);
		assertTrue(ow.sounds.stream().anyMatch(s -> s.sound() == class_3417.field_14879));
	}

	@Test
	void crawlsInAndDespawnsWithoutTarget() throws Exception {
		Host host = Host.boot();
		DemogorgonEntity d = spawn(host.world(UpsideDown.UPSIDE_DOWN_DIMENSION_KEY), 0.5, 64, 0.5);
		// 1199 ticks without a target is not yet enough.
		host.tick(1199);
		assertFalse(flag(d, "CRAWLING_IN"));
		host.tick(1);
		assertTrue(flag(d, "CRAWLING_IN"), "crawls in at 1200");
		// It crawls in for 100 ticks and is removed on tick 1301.
		host.tick(100);
		assertFalse(d.method_31481());
		host.tick(1);
		assertTrue(d.method_31481(), "gone at 1301");
	}

	@Test
	void keepsCarriedBlockThroughNbtAndPlaysItsSounds() {
		Host host = Host.boot();
		class_3218 ow = host.world(class_1937.field_25179);
		DemogorgonEntity d = spawn(ow, 0.5, 64, 0.5);
		d.setCarriedBlock(class_2246.field_10566.method_9564());
		DemogorgonEntity read = UDMEntities.DEMOGORGON.method_5883(ow);
		// Written to NBT and read into a fresh entity.
		read.method_5651(d.method_5647(new class_2487()));
		assertSame(class_2246.field_10566.method_9564(), read.getCarriedBlock());

		d.method_5643(ow.method_48963().method_48830(), 10);
		d.method_5643(ow.method_48963().method_48830(), 100);
		// 10 damage plays only the hurt sound, then 100 plays only the death sound.
		assertEquals(List.of(UDMSounds.DEMOGORGON_HURT, UDMSounds.DEMOGORGON_DEATH), ow.sounds.stream().map(s -> s.sound()).toList());
		class_3218 ud = host.world(UpsideDown.UPSIDE_DOWN_DIMENSION_KEY);
		DemogorgonEntity a = spawn(ud, 0.5, 64, 0.5);
		// Ticks a new one in the Upside Down until its ambient sound is heard, at most 1000 ticks.
		for (int i = 0; i < 1000 && ud.sounds.stream().noneMatch(s -> s.sound() == UDMSounds.DEMOGORGON_AMBIENT); i++) host.tick(1);
		assertTrue(ud.sounds.stream().anyMatch(s -> s.sound() == UDMSounds.DEMOGORGON_AMBIENT && s.x() == a.method_23317()), "now and then its ambient sound");
	}
}
