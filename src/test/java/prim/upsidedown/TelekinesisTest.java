/*
 * Drives the telekinesis power end to end: packets go out through ClientPlayNetworking, run on the
 * server once the host ticks, and their replies come back as chat text. The first test takes one
 * held entity through a mode toggle, grab, move, collision drop, re-grab and a throw by attack,
 * then checks the grab cooldown and the Force Wave with its own cooldown. Each of those steps
 * depends on the state the step before it left. The second test calls TelekinesisHandler directly
 * to check that mode, sneaking and a 10-block reach each gate grabbing.
 */
package prim.upsidedown;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.*;
import org.junit.jupiter.api.Test;
import prim.upsidedown.core.UDMEntities;
import prim.upsidedown.network.NetworkingHandler;
import prim.upsidedown.powers.TelekinesisHandler;
import prim.upsidedown.powers.TelekinesisMode;
import standin.Host;

/** Telekinesis driven by the client's packets and the attack callback. */
class TelekinesisTest {
	/**
	 * The packet is queued on the server's executor, so ticking is what lets its receiver run
	 * before the replies are collected.
	 */
	static List<String> send(Host host, class_2960 packet) {
		ClientPlayNetworking.send(packet, PacketByteBufs.create());
		host.tick(2);
		return host.told();
	}

	/**
	 * Adds a new server player to the overworld at the given position, facing yaw 0 and pitch 0.
	 */
	static class_3222 spawnPlayer(Host host, String name, double x, double y, double z) {
		class_3218 world = host.world(class_1937.field_25179);
		class_3222 p = new class_3222(host.server, world, name);
		p.method_5808(x, y, z, 0, 0);
		world.method_8649(p);
		return p;
	}

	@Test
	void togglesGrabsMovesDropsThrowsAndPushesThroughPackets() {
		Host host = Host.boot();
		class_3222 me = host.player;
		class_3218 ow = host.world(class_1937.field_25179);
		me.method_5808(0.5, 64, 0.5, -90, 0); // looking along +x
		me.sneaking = true;
		// Held stands 3 blocks straight ahead on +x, Near 4 blocks to +z and Far 16 blocks to -z,
		// which the Force Wave check below treats as out of reach.
		class_3222 held = spawnPlayer(host, "Held", 3.5, 64, 0.5), near = spawnPlayer(host, "Near", 0.5, 64, 4.5), far = spawnPlayer(host, "Far", 0.5, 64, -15.5);
		// Reads the earlier messages first, so the exact-list assertions below see only the
		// replies to the packets.
		host.told();
		TelekinesisMode before = TelekinesisHandler.getMode(me);
		// The toggle is expected to turn NONE into ENTITIES and anything else into NONE. So a
		// player who starts in ENTITIES lands on NONE, and a second toggle is needed.
		TelekinesisMode after = before == TelekinesisMode.NONE ? TelekinesisMode.ENTITIES : TelekinesisMode.NONE;
		assertEquals(List.of("Telekinesis mode set to: " + after), send(host, TelekinesisHandler.TOGGLE_MODE_PACKET));
		if (after == TelekinesisMode.NONE) assertEquals(List.of("Telekinesis mode set to: ENTITIES"), send(host, TelekinesisHandler.TOGGLE_MODE_PACKET));

		send(host, TelekinesisHandler.GRAB_ENTITY_PACKET); // grabs the entity in front
		assertEquals(3.5, held.method_23317(), 1e-9);
		send(host, TelekinesisHandler.GRAB_ENTITY_PACKET); // moves it 5 blocks along the look vector
		// Five blocks along +x from x 0.5 gives 5.5, and the height follows the y of
		// me.method_33571().
		assertEquals(5.5, held.method_23317(), 1e-9);
		assertEquals(me.method_33571().field_1351, held.method_23318(), 1e-9);

		// Block cell (5, 65, 0) spans x 5..6 and z 0..1, which covers the held entity's x 5.5 and
		// z 0.5, so the next move packet reports a collision and releases it.
		ow.method_8652(new class_2338(5, 65, 0), class_2246.field_10340.method_9564(), 3);
		assertEquals(List.of("Entity dropped due to block collision! Powers disabled for 1 second."), send(host, TelekinesisHandler.GRAB_ENTITY_PACKET));
		send(host, TelekinesisHandler.GRAB_ENTITY_PACKET); // not held any more: grabs it again, where it is
		assertEquals(5.5, held.method_23317(), 1e-9);

		host.client.field_1724.method_7324(UDMEntities.DEMOGORGON.method_5883(host.client.field_1687)); // the same player's attack on the client
		assertEquals(0, held.method_18798().method_1033(), 1e-9, "the client leaves the held entity to the server");
		// The server-side attack on Far is what throws the held entity; the client-side attack
		// above did not move it.
		me.method_7324(far);
		assertEquals(List.of("Entity thrown! Grabbing disabled for 5 seconds."), host.told());
		// The velocity must equal (2.5, 0, 0) to within 1e-9, a throw along the look direction +x.
		assertEquals(0, held.method_18798().method_1020(new class_243(2.5, 0, 0)).method_1033(), 1e-9);
		assertEquals(far.method_6063(), far.method_6032(), "the attack itself is taken over");
		// The throw's 5-second cooldown still refuses a grab a few ticks later.
		assertEquals(List.of("You cannot grab entities yet! Cooldown in effect."), send(host, TelekinesisHandler.GRAB_ENTITY_PACKET));

		assertEquals(List.of("Force Wave activated! Cooldown: 25 seconds."), send(host, NetworkingHandler.FORCE_WAVE_PACKET));
		// Near stood at z 4.5 on the player's own x, so a push away from the player raises z and
		// leaves x at 0.5.
		assertTrue(near.method_23321() > 4.5 && near.method_23317() == 0.5, "pushed away from the player");
		assertEquals(-15.5, far.method_23321(), 1e-9, "out of reach");
		List<String> refused = send(host, NetworkingHandler.FORCE_WAVE_PACKET);
		// Only a few ticks pass after the 25-second cooldown starts, so the pattern accepts 24 as
		// well as 25 remaining seconds.
		assertTrue(refused.size() == 1 && refused.get(0).matches("Force Wave is on cooldown! Remaining: 2[45] seconds\\."), refused.toString());
	}

	@Test
	void grabNeedsEntitiesModeSneakingAndRangeAndReleasesWhenNotSneaking() {
		Host host = Host.boot();
		class_3218 ow = host.world(class_1937.field_25179);
		// Moves the host's player to z 50.5, 50 blocks from the telekinetic player spawned below.
		host.player.method_5808(0.5, 64, 50.5, 0, 0);
		// Target starts 12 blocks ahead, beyond the 10-block reach.
		class_3222 me = spawnPlayer(host, "Telekinetic", 0.5, 64, 0.5), target = spawnPlayer(host, "Target", 12.5, 64, 0.5);
		me.method_5808(0.5, 64, 0.5, -90, 0);
		me.sneaking = true;
		// Leaves the player in NONE mode, whatever mode it started in.
		if (TelekinesisHandler.getMode(me) == TelekinesisMode.ENTITIES) TelekinesisHandler.toggleMode(me);
		// Two calls would grab the target and then move it 5 blocks, so an unchanged x proves
		// nothing was grabbed.
		TelekinesisHandler.handleLiftOrToggle(me, ow);
		TelekinesisHandler.handleLiftOrToggle(me, ow);
		assertEquals(12.5, target.method_23317(), 1e-9, "NONE mode grabs nothing");
		// The player is now in ENTITIES mode, so the next pair of calls can fail only on distance.
		TelekinesisHandler.toggleMode(me);
		TelekinesisHandler.handleLiftOrToggle(me, ow);
		TelekinesisHandler.handleLiftOrToggle(me, ow);
		assertEquals(12.5, target.method_23317(), 1e-9, "beyond 10 blocks");

		// Two blocks ahead is within reach.
		target.method_5808(2.5, 64, 0.5, 0, 0);
		TelekinesisHandler.handleLiftOrToggle(me, ow); // grab
		me.sneaking = false;
		TelekinesisHandler.handleLiftOrToggle(me, ow); // release
		me.sneaking = true;
		TelekinesisHandler.handleLiftOrToggle(me, ow); // grabs anew instead of moving
		// Had the grab survived the release, this call would have moved the target to x 5.5.
		assertEquals(2.5, target.method_23317(), 1e-9);
	}
}
