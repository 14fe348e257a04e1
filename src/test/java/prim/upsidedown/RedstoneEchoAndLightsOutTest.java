/*
 * Checks three ways a player standing in the Upside Down acts on the overworld: redstone power at
 * the player's spot, an echo of overworld sounds, and lights-out. Each test boots a Host, puts its
 * player somewhere, flips into the Upside Down and ticks before checking the overworld. Sounds and
 * particles are read from the lists each world records, and these are cleared between steps so
 * each check sees only new entries.
 */
package prim.upsidedown;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.*;
import org.junit.jupiter.api.Test;
import prim.upsidedown.core.UDMSounds;
import prim.upsidedown.dimension.UpsideDown;
import standin.Host;

/** Redstone link, sound echo, lights out: what a player standing in the Upside Down does to the overworld. */
class RedstoneEchoAndLightsOutTest {
	static final class_2350 UP = class_2350.field_11036;

	static Host bootWithPlayerAt(double x, double y, double z) {
		Host host = Host.boot();
		host.player.method_5808(x, y, z, 0, 0);
		return host;
	}

	/**
	 * True when the lamp at pos is lit.
	 */
	static boolean lit(class_1937 world, class_2338 pos) { return world.method_8320(pos).method_11654(class_2453.field_11413); }

	@Test
	void playerInUpsideDownPowersTheSameOverworldSpotAndLightsTheLampBesideIt() {
		Host host = bootWithPlayerAt(10.5, 64, 10.5);
		class_3218 ow = host.world(class_1937.field_25179), ud = host.world(UpsideDown.UPSIDE_DOWN_DIMENSION_KEY);
		// The lamp sits one block east of the player's spot.
		class_2338 spot = new class_2338(10, 64, 10), lamp = spot.method_10093(class_2350.field_11034);
		ow.method_8652(lamp, class_2246.field_10524.method_9564(), 3);
		ow.method_8652(new class_2338(10, 64, 17), class_2246.field_10524.method_9564(), 3); // powered by wire, but 7 away
		ow.method_8652(new class_2338(10, 64, 18), class_2246.field_10091.method_9564().method_11657(class_2457.field_11432, 15), 3);
		host.runCommand("flip");
		host.tick(1);
		class_2680 air = ow.method_8320(spot);
		// The air at the player's overworld spot gives power 15 upward, both strong and weak.
		assertEquals(15, air.method_26195(ow, spot, UP));
		assertEquals(15, air.method_26203(ow, spot, UP));
		assertEquals(0, ud.method_8320(spot).method_26195(ud, spot, UP), "only the overworld is powered");
		assertTrue(lit(ow, lamp));
		host.tick(1);
		assertFalse(ud.particles.isEmpty());
		// Dust appears only at x 11, z 10: the lamp at z 17 is lit by wire but lies 7 blocks off.
		assertTrue(ud.particles.stream().allMatch(p -> p.effect() instanceof class_2390 && Math.floor(p.x()) == 11 && Math.floor(p.z()) == 10), "golden dust only at the powered lamp within 5");

		// Moving 20 blocks away removes the power on the next tick; the lamp goes dark only after
		// a few more ticks.
		host.player.method_5808(30.5, 64, 30.5, 0, 0);
		host.tick(1);
		assertEquals(0, air.method_26195(ow, spot, UP));
		assertEquals(0, air.method_26203(ow, spot, UP));
		host.tick(5);
		assertFalse(lit(ow, lamp));
		ud.particles.clear();
		host.tick(1);
		assertTrue(ud.particles.isEmpty(), "no dust without power");
		host.runCommand("flip");
		host.tick(1);
	}

	/** How many of the world's recorded sounds the player hears: those that do not leave them out. */
	static long heard(class_3218 world, class_1657 player) { return world.sounds.stream().filter(s -> s.except() != player).count(); }

	@Test
	void overworldSoundsEchoOnceToEachUpsideDownPlayer() {
		Host host = bootWithPlayerAt(3.5, 64, 7.5);
		class_3218 ow = host.world(class_1937.field_25179), ud = host.world(UpsideDown.UPSIDE_DOWN_DIMENSION_KEY);
		ow.method_43128(null, 3.7, 64.2, 7.9, UDMSounds.DEMOGORGON_ROAR, class_3419.field_15251, 1f, 1f);
		// No player is in the Upside Down, so nothing is echoed.
		assertTrue(ud.sounds.isEmpty(), "nobody in the Upside Down");
		host.runCommand("flip");
		ud.sounds.clear();
		ow.sounds.clear();
		ow.method_43128(null, 3.7, 64.2, 7.9, UDMSounds.DEMOGORGON_ROAR, class_3419.field_15251, 1f, 0.8f);
		assertEquals(1, heard(ud, host.player), "a lone player hears the echo once");
		class_1937.Sound echo = ud.sounds.get(0);
		assertEquals(UDMSounds.DEMOGORGON_ROAR, echo.sound());
		assertEquals(class_3419.field_15251, echo.category());
		// The echo lands at the same block and keeps the category and the pitch 0.8.
		assertEquals(new class_2338(3, 64, 7), class_2338.method_49637(echo.x(), echo.y(), echo.z()));
		assertEquals(0.8f, echo.pitch());
		assertEquals(1, ow.sounds.size(), "the original still plays");

		class_3222 other = new class_3222(host.server, ud, "Other");
		ud.method_8649(other);
		ud.sounds.clear();
		ow.method_43128(null, 3.7, 64.2, 7.9, UDMSounds.DEMOGORGON_ROAR, class_3419.field_15251, 1f, 1f);
		// With two players, each hears one echo rather than one per player.
		assertEquals(1, heard(ud, host.player), "each of two hears it once");
		assertEquals(1, heard(ud, other));

		ud.sounds.clear();
		ow.sounds.clear();
		ud.method_43128(null, 1, 64, 1, UDMSounds.DEMOGORGON_ROAR, class_3419.field_15251, 1f, 1f);
		host.world(FlipClearlightResetvinesTest.ABYSS).method_43128(null, 1, 64, 1, UDMSounds.DEMOGORGON_ROAR, class_3419.field_15251, 1f, 1f);
		// Only the overworld's sounds echo; those of the Upside Down and the Abyss do not.
		assertEquals(1, ud.sounds.size(), "no echo of the Upside Down's or the Abyss's sounds");
		assertTrue(ow.sounds.isEmpty());
		// The extra player is removed so the closing flip deals only with the host player.
		other.method_31472();
		host.runCommand("flip");
		host.tick(1);
	}

	@Test
	void lightsGoOutExceptFireWhileAPlayerIsInTheUpsideDown() {
		Host host = bootWithPlayerAt(0.5, 64, 0.5);
		class_3218 ow = host.world(class_1937.field_25179);
		class_2338 torch = new class_2338(5, 64, 5), fire = new class_2338(-5, 64, -5);
		ow.method_8652(torch, class_2246.field_10336.method_9564(), 3);
		ow.method_8652(fire, class_2246.field_10036.method_9564(), 3);
		host.tick(1);
		// The torch gives block light 14 while nobody is in the Upside Down.
		assertEquals(14, ow.getBlockLight(torch));
		host.runCommand("flip");
		host.tick(1);
		// Under lights-out the torch reports luminance 0 and fire keeps 15, yet block light reads
		// 0 at both spots.
		assertEquals(0, ow.method_8320(torch).method_26213());
		assertEquals(15, ow.method_8320(fire).method_26213());
		assertEquals(0, ow.getBlockLight(torch));
		assertEquals(0, ow.getBlockLight(fire));
		host.runCommand("flip");
		host.tick(1);
		// Flipping back brings the torch's luminance and light back to 14.
		assertEquals(14, ow.method_8320(torch).method_26213());
		assertEquals(14, ow.getBlockLight(torch));
	}
}
