/*
 * Checks the Upside Down's event tracker only by ticking the host and watching what appears in the
 * dimension. untilSpawn polls tick by tick for one Demogorgon, checks where it stands and that its
 * roar played there, then removes it so the next wait starts clean. The test first measures the
 * spawn delay with a player present and shows that nothing spawns while the player is away. It
 * then turns on the war game rule with a fixed random seed, counts red lightning and records the
 * most Demogorgons alive at once.
 */
package prim.upsidedown;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import net.minecraft.*;
import org.junit.jupiter.api.Test;
import prim.upsidedown.core.*;
import prim.upsidedown.dimension.UpsideDown;
import prim.upsidedown.entities.RedLightningEntity;
import prim.upsidedown.entity.DemogorgonEntity;
import standin.Host;

/** The event tracker, run by the Upside Down's END_WORLD_TICK. */
class UpsideDownEventsTest {
	static List<DemogorgonEntity> demogorgons(class_3218 world) {
		// Returns every DemogorgonEntity currently in the world.
		return world.allEntities().stream().filter(e -> e instanceof DemogorgonEntity).map(e -> (DemogorgonEntity) e).toList();
	}

	/** Ticks until the tracker spawns a Demogorgon; checks it stands near the player with its roar, removes it; returns the ticks taken. */
	static int untilSpawn(Host host, class_3218 ud) {
		// 6000 ticks bounds the wait; it is also the top of the delay range checked below.
		for (int i = 1; i <= 6000; i++) {
			host.tick(1);
			List<DemogorgonEntity> spawned = demogorgons(ud);
			if (spawned.isEmpty()) continue;
			DemogorgonEntity d = spawned.get(0);
			assertEquals(1, spawned.size());
			assertTrue(Math.abs(d.method_23317() - 0.5) <= 5 && Math.abs(d.method_23321() - 0.5) <= 5, "within 5 of the player");
			assertEquals(64, d.method_23318(), "stands on the ground block");
			// The roar must sit at the centre of the Demogorgon's block, its block coordinate plus
			// 0.5 on x and z.
			assertTrue(ud.sounds.stream().anyMatch(s -> s.sound() == UDMSounds.DEMOGORGON_ROAR && s.x() == d.method_31477() + 0.5 && s.z() == d.method_31479() + 0.5));
			// Removing it keeps the count at zero for the next wait.
			d.method_31472();
			return i;
		}
		return fail("no Demogorgon within 6000 ticks");
	}

	@Test
	void spawnsDemogorgonOnItsDelayWhilePlayersArePresentAndMoreInWar() {
		Host host = Host.boot();
		class_3218 ow = host.world(class_1937.field_25179), ud = host.world(UpsideDown.UPSIDE_DOWN_DIMENSION_KEY);
		DemogorgonTest.floor(ud, 25);
		host.player.method_14251(ud, 0.5, 64, 0.5, 0, 0);
		untilSpawn(host, ud); // the delay restarts here
		// A second Demogorgon within 1000 ticks would mean the delay had not restarted.
		host.tick(1000);
		assertTrue(demogorgons(ud).isEmpty());
		host.player.method_14251(ow, 0.5, 64, 0.5, 0, 0);
		host.tick(2000);
		assertTrue(demogorgons(ud).isEmpty(), "none without players");
		host.player.method_14251(ud, 0.5, 64, 0.5, 0, 0);
		// Adds the 1000 ticks already waited with the player present and leaves out the 2000 ticks
		// away. For example, a spawn 1800 ticks after returning gives 2800, inside the window.
		int present = 1000 + untilSpawn(host, ud);
		assertTrue(present >= 2400 && present <= 6000, "2400..6000 ticks with players present: " + present);

		// war: red lightning near the player and Demogorgons, fewer than 5 within 50 before each spawn
		host.server.method_3767().method_20746(UDMGameRules.UPSIDE_DOWN_WAR).method_20758(true, host.server);
		// A fixed seed makes the lightning and spawn rolls repeat from run to run.
		ud.field_9229.method_43052(12345);
		host.player.creative = true; // no target for them
		int lightning = 0, most = 0;
		for (int i = 0; i < 1500; i++) {
			host.tick(1);
			demogorgons(ud).stream().filter(d -> d.field_6012 == 0).forEach(DemogorgonTest::holdStill); // none wanders off
			most = Math.max(most, demogorgons(ud).size());
			// 21 * 21 * 2 = 882 is the squared distance of an offset of 21 on both x and z, so
			// each new Demogorgon must stand closer than that.
			assertTrue(demogorgons(ud).stream().filter(d -> d.field_6012 == 0).allMatch(d -> d.method_5858(host.player) < 21 * 21 * 2 && d.method_23318() == 64), "spawned near the player, on the ground");
			// Counting only age-1 bolts counts each bolt once.
			lightning += (int) ud.allEntities().stream().filter(e -> e instanceof RedLightningEntity && e.field_6012 == 1).count();
		}
		host.server.method_3767().method_20746(UDMGameRules.UPSIDE_DOWN_WAR).method_20758(false, host.server);
		// At about 1 in 30 ticks, 1500 ticks give about 50 bolts; the threshold of 20 leaves
		// slack.
		assertTrue(lightning > 20, "about 1 in 30 ticks: " + lightning);
		assertEquals(5, most, "spawns stop at 5 within 50");
	}
}
