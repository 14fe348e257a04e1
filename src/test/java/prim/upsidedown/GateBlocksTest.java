/*
 * Checks the gate block, the mother gate and the floor gate by placing them in the host's worlds,
 * setting fresh players on them and ticking the server. A crossing puts the player at the same
 * block in the other world. walker gives each player a new name so no earlier player's cooldown
 * applies, and place goes through the block item so the facing comes from the placer. Floor gates
 * are also checked for keeping the block they replaced through a save and load, and for putting it
 * back after their own 200-tick count.
 */
package prim.upsidedown;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import net.minecraft.*;
import org.junit.jupiter.api.Test;
import prim.upsidedown.blocks.FloorGateBlock;
import prim.upsidedown.blocks.FloorGateBlockEntity;
import prim.upsidedown.blocks.MotherGateBlock;
import prim.upsidedown.core.UDMBlocks;
import prim.upsidedown.dimension.UpsideDown;
import standin.Host;

/** Gate block, mother gate, floor gate: players walking in are moved between the overworld and the Upside Down. */
class GateBlocksTest {
	/**
	 * Suffix for walker names. It is static, so it keeps counting across tests in one run and
	 * every walker gets a distinct name.
	 */
	static int names;

	/** A fresh player (own UUID: no cooldown from other tests). */
	static class_3222 walker(Host host, class_3218 world, double x, double y, double z) {
		class_3222 p = new class_3222(host.server, world, "GateWalker" + names++);
		p.method_5808(x, y, z, 0, 0);
		// Adding the player to the world lets the next tick see them standing inside the gate.
		world.method_8649(p);
		return p;
	}

	static class_3218 ow(Host host) { return host.world(class_1937.field_25179); }
	static class_3218 ud(Host host) { return host.world(UpsideDown.UPSIDE_DOWN_DIMENSION_KEY); }

	/**
	 * Uses the block's item on a hit aimed at the centre of `at` from above; the tests read the
	 * placed block back at `at` itself.
	 */
	static void place(Host host, class_3222 placer, class_2248 block, class_2338 at) {
		class_1799 stack = new class_1799(block.method_8389());
		((class_1747) block.method_8389()).method_7884(new class_1750(placer.method_37908(), placer, class_1268.field_5808, stack, new class_3965(class_243.method_24953(at), class_2350.field_11036, at, false)));
	}

	@Test
	void gateBlockTakesAWalkerOverPlacesAGateOnArrivalAndCoolsDown() throws Exception {
		Host host = Host.boot();
		// An east-facing gate; the walker at x 0.55 is 0.05 past the centre along that facing,
		// which counts as crossing.
		ow(host).method_8501(new class_2338(0, 64, 0), UDMBlocks.GATE_BLOCK.method_9564().method_11657(class_2741.field_12481, class_2350.field_11034));
		class_3222 p = walker(host, ow(host), 0.55, 64, 0.5);
		host.tick(1);
		assertSame(ud(host), p.method_37908());
		// Arrives at the block centre 0.5 rather than the 0.55 it walked in at.
		assertEquals(new class_243(0.5, 64, 0.5), p.method_19538());
		assertEquals(-90f, p.method_36454());
		// The first crossing writes this marker into the save root.
		assertTrue(Files.exists(host.server.method_27050(class_5218.field_24188).resolve("UpsidedownInitCheck")));
		// An arrival gate with the same facing is placed at the same spot in the Upside Down.
		assertEquals(class_2350.field_11034, ud(host).method_8320(new class_2338(0, 64, 0)).method_11654(class_2741.field_12481));
		host.tick(3); // standing in the arrival gate within the 5 s cooldown: stays
		assertSame(ud(host), p.method_37908());

		class_3222 placer = walker(host, ow(host), 10.5, 64, 0.5);
		// Yaw 90 looks west; the gate placed below comes out facing east, opposite the look.
		placer.method_5808(10.5, 64, 0.5, 90, 0); // looks west
		place(host, placer, UDMBlocks.GATE_BLOCK, new class_2338(12, 64, 0));
		assertEquals(class_2350.field_11034, ow(host).method_8320(new class_2338(12, 64, 0)).method_11654(class_2741.field_12481));
	}

	/** delta < 0.1 past the center along the facing (0.05) crosses, 0.2 short of it does not. */
	@Test
	void gatesCrossOnlyWhenTheWalkerIsPastTheFacingLine() {
		Host host = Host.boot();
		// Each case moves 4 blocks east, so the 3 gates × 4 facings × 2 deltas = 24 cases take x =
		// 4 up to 96 and never share a gate.
		int x = 0;
		for (class_2248 gate : new class_2248[] { UDMBlocks.GATE_BLOCK, UDMBlocks.MOTHERGATE, UDMBlocks.FLOOR_GATE })
			for (class_2350 facing : new class_2350[] { class_2350.field_11043, class_2350.field_11035, class_2350.field_11039, class_2350.field_11034 })
				for (double delta : new double[] { 0.05, 0.2 }) {
					ow(host).method_8501(new class_2338(x += 4, 64, 0), gate.method_9564().method_11657(class_2741.field_12481, facing));
					// Shifts the walker from the centre by delta along the facing's x and z step,
					// e.g. east with 0.05 gives x = 4.55 for the first gate.
					class_3222 p = walker(host, ow(host), x + 0.5 + delta * facing.method_10148(), 64, 0.5 + delta * facing.method_10165());
					host.tick(1);
					assertSame(delta < 0.1 ? ud(host) : ow(host), p.method_37908(), gate + " " + facing + " " + delta);
				}
	}

	@Test
	void motherGateTakesAWalkerOverPlacingNothingAndCoolsDown() {
		Host host = Host.boot();
		ow(host).method_8501(new class_2338(0, 64, 0), UDMBlocks.MOTHERGATE.method_9564());
		// z 0.45 is 0.05 north of the centre.
		class_3222 p = walker(host, ow(host), 0.5, 64, 0.45);
		host.tick(1);
		assertSame(ud(host), p.method_37908());
		assertEquals(180f, p.method_36454());
		// The mother gate leaves no gate at the arrival spot.
		assertTrue(ud(host).method_8320(new class_2338(0, 64, 0)).method_26215());
		// A mother gate put under the arrived player does not send them back during the cooldown.
		ud(host).method_8501(new class_2338(0, 64, 0), UDMBlocks.MOTHERGATE.method_9564());
		host.tick(2);
		assertSame(ud(host), p.method_37908());
		// An unwaterlogged gate holds no fluid.
		assertTrue(ud(host).method_8320(new class_2338(0, 64, 0)).method_26227().method_15769());
		ud(host).method_8501(new class_2338(0, 64, 0), UDMBlocks.MOTHERGATE.method_9564().method_11657(MotherGateBlock.WATERLOGGED, true));
		assertTrue(ud(host).method_8320(new class_2338(0, 64, 0)).method_26227().method_15767(class_3486.field_15517), "a waterlogged gate holds water");
	}

	@Test
	void floorGateKeepsThePriorBlockTakesAWalkerOverAndRestoresAfter200Counts() {
		Host host = Host.boot();
		class_2338 floor = new class_2338(0, 63, 0);
		ow(host).method_8501(floor, class_2246.field_10340.method_9564());
		// gateSpawn puts a floor gate over the stone and keeps the stone in the gate's block
		// entity.
		FloorGateBlock.gateSpawn(floor, ow(host));
		assertSame(UDMBlocks.FLOOR_GATE, ow(host).method_8320(floor).method_26204());
		FloorGateBlockEntity be = (FloorGateBlockEntity) ow(host).method_8321(floor);
		assertEquals(class_2246.field_10340.method_9564(), be.getPriorBlock());
		// Rebuilds a block entity from be's written data, so the prior block must survive a round
		// trip.
		FloorGateBlockEntity loaded = (FloorGateBlockEntity) class_2586.method_11005(floor, ow(host).method_8320(floor), be.method_38244());
		assertEquals(class_2246.field_10340.method_9564(), loaded.getPriorBlock());

		class_3222 p = walker(host, ow(host), 0.5, 63, 0.45);
		host.tick(1);
		assertSame(ud(host), p.method_37908());
		// One tick plus 201 more passes the 200-tick count, and the stone comes back.
		host.tick(201);
		assertSame(class_2246.field_10340, ow(host).method_8320(floor).method_26204());
		assertTrue(ud(host).method_8320(floor).method_26215(), "the other world is left as it was");

		class_2338 hand = new class_2338(5, 64, 0);
		ud(host).method_8501(hand, class_2246.field_10340.method_9564());
		// Placing by hand in the overworld keeps air as the prior block, so closing leaves air,
		// and the Upside Down's stone at the same spot is untouched.
		place(host, walker(host, ow(host), 5.5, 64, 3.5), UDMBlocks.FLOOR_GATE, hand);
		assertSame(UDMBlocks.FLOOR_GATE, ow(host).method_8320(hand).method_26204());
		host.tick(201);
		assertTrue(ow(host).method_8320(hand).method_26215());
		assertSame(class_2246.field_10340, ud(host).method_8320(hand).method_26204());
	}

	/** A pair at one spot puts back each world's own block; a gate opened later counts its own 200. */
	@Test
	void floorGatesCloseOnTheirOwnCountAndRestoreTheirOwnWorld() {
		Host host = Host.boot();
		// The pair shares one spot with different blocks in each world; the later gate opens 100
		// ticks after them.
		class_2338 pair = new class_2338(10, 63, 0), later = new class_2338(14, 63, 0);
		ow(host).method_8501(pair, class_2246.field_10340.method_9564());
		ud(host).method_8501(pair, class_2246.field_10566.method_9564());
		FloorGateBlock.gateSpawn(pair, ud(host));
		FloorGateBlock.gateSpawn(pair, ow(host));
		host.tick(100);
		FloorGateBlock.gateSpawn(later, ow(host));
		// 202 ticks in, the pair has closed and the later gate has had only 102.
		host.tick(102);
		assertSame(class_2246.field_10340, ow(host).method_8320(pair).method_26204());
		assertSame(class_2246.field_10566, ud(host).method_8320(pair).method_26204());
		assertSame(UDMBlocks.FLOOR_GATE, ow(host).method_8320(later).method_26204(), "opened 102 ticks ago: still open");
		// Now 202 ticks for the later gate as well.
		host.tick(100);
		assertTrue(ow(host).method_8320(later).method_26215());
	}
}
