/*
 * Each test boots its own host. The flashlight test uses the held item and a client packet to turn
 * a light block on and change its level, then lets it count down and checks which slots keep it
 * lit. The knife and bleeding tests hit the player repeatedly, reading effect durations, health
 * and captured console output. `kidnapSetup` builds a scene (marker file, time, lamps, bleeding)
 * that the kidnap tests tick through, watching a lamp blink and a gate event follow.
 */
package prim.upsidedown;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.*;
import org.junit.jupiter.api.Test;
import prim.upsidedown.blocks.FlashLightBlock;
import prim.upsidedown.core.*;
import prim.upsidedown.dimension.UpsideDown;
import prim.upsidedown.entity.DemogorgonEntity;
import standin.Host;

/** Flashlight, knife, bleeding and the kidnap sequence, driven through the host. */
class FlashlightKnifeBleedingTest {
	static class_2338 pos(int x, int y, int z) { return new class_2338(x, y, z); }
	static class_2680 state(class_1937 w, int x, int y, int z) { return w.method_8320(pos(x, y, z)); }
	static class_1799 hold(Host host, class_1792 item) {
		class_1799 stack = new class_1799(item);
		host.player.method_6122(class_1268.field_5808, stack);
		// Returns the stack so tests can read the NBT written to it.
		return stack;
	}

	@Test
	void flashlightTogglesLightsTheFaceLookedAtAndTakesIntensityPackets() {
		Host host = Host.boot();
		class_3218 ow = host.world(class_1937.field_25179);
		host.player.method_5808(0.5, 64, 0.5, -90, 0); // eye at y 65.62, looking toward +x
		// The wall is in the path of the eye ray, and the light goes into the air block just
		// before it.
		ow.method_8501(pos(5, 65, 0), class_2246.field_10340.method_9564());
		class_1799 stack = hold(host, UDMItems.FLASHLIGHT);
		host.tick(2);
		assertTrue(state(ow, 4, 65, 0).method_26215(), "off: no light");

		// Turning it on writes the active flag and a default intensity of 15.
		host.player.useItem(class_1268.field_5808);
		assertTrue(stack.method_7969().method_10577("Active"));
		assertEquals(15, stack.method_7969().method_10550("Intensity"));
		host.tick(1);
		class_2680 light = state(ow, 4, 65, 0);
		assertTrue(light.method_27852(UDMBlocks.FLASHLIGHT_BLOCK), "light on the west face of the wall");
		assertEquals(15, light.method_26213());
		host.tick(12); // refreshed while held
		// After 12 ticks in hand its lifetime is still 3, because holding it keeps refreshing the
		// light.
		assertEquals(3, state(ow, 4, 65, 0).method_11654(FlashLightBlock.LIFETIME));

		class_2540 buf = new class_2540();
		buf.writeInt(7);
		ClientPlayNetworking.send(new class_2960("prims-upside-down-mod", "set_intensity"), buf);
		host.tick(3);
		assertEquals(7, stack.method_7969().method_10550("Intensity"));
		// The client packet changes both the stack's intensity and the light level within 3 ticks.
		assertEquals(7, state(ow, 4, 65, 0).method_26213());

		host.player.useItem(class_1268.field_5808);
		assertFalse(stack.method_7969().method_10577("Active"));
		int[] lifetimes = new int[4];
		for (int i = 0; i < 4; i++) {
			host.tick(5);
			class_2680 s = state(ow, 4, 65, 0);
			// -1 marks that the light block is gone.
			lifetimes[i] = s.method_27852(UDMBlocks.FLASHLIGHT_BLOCK) ? s.method_11654(FlashLightBlock.LIFETIME) : -1;
		}
		assertArrayEquals(new int[] { 2, 1, 0, -1 }, lifetimes, "counts down every 5 ticks, then removed");

		// nothing within 20: the light goes to the ray's end
		host.player.method_5808(0.5, 64, 0.5, 0, -90);
		host.player.useItem(class_1268.field_5808);
		host.tick(1);
		// With pitch -90 the ray goes straight up 20 blocks from the eye at 65.62, and stops at
		// block y 85.
		assertEquals(7, state(ow, 0, 85, 0).method_26213());

		// on but not held (another hotbar slot): no light; in the offhand: light
		class_1661 inv = host.player.method_31548();
		inv.field_7547.set(inv.field_7545, class_1799.field_8037);
		inv.field_7547.set(inv.field_7545 + 1, stack);
		// 25 ticks is long enough for an unrefreshed light to count down and be removed.
		host.tick(25);
		assertTrue(state(ow, 0, 85, 0).method_26215());
		inv.field_7547.set(inv.field_7545 + 1, class_1799.field_8037);
		host.player.method_6122(class_1268.field_5810, stack);
		host.tick(1);
		assertEquals(7, state(ow, 0, 85, 0).method_26213());
	}

	@Test
	void knifeCostsHealthAndDurabilityAndRestartsBleeding() throws Exception {
		Host host = Host.boot();
		class_3222 p = host.player;
		class_1799 knife = hold(host, UDMItems.KNIFE);
		p.method_6092(new class_1293(UDMEffects.BLEEDING, 6000));
		float health = p.method_6032();
		p.useItem(class_1268.field_5808);
		assertEquals(health - 2, p.method_6032(), 1e-6);
		assertEquals(1, knife.method_7919());
		// Bleeding of 6000 is reset to 400, not added to.
		assertEquals(400, p.method_6112(UDMEffects.BLEEDING).method_5584(), "bleeding restarted");

		class_1928.class_4310 rule = host.server.method_3767().method_20746(class_1928.field_19389);
		java.lang.reflect.Field dead = class_1309.class.getDeclaredField("field_6272");
		dead.setAccessible(true);
		for (boolean on : new boolean[] { true, false }) {
			// Both values of this game rule are tried from 2 health. With true, the knife leaves 1
			// health and the player lives. With false, it leaves 0 and the reflected field shows
			// the death was processed.
			rule.method_20758(on, host.server);
			p.method_6033(2);
			p.useItem(class_1268.field_5808);
			assertEquals(on ? 1 : 0, p.method_6032(), 1e-6, "rule " + on);
			assertEquals(!on, p.method_29504());
			assertEquals(!on, dead.getBoolean(p), "death processed, rule " + on);
		}
	}

	@Test
	void bleedingLogsOnceASecondAndComesOnlyFromAFreshHitsRoll() {
		Host host = Host.boot();
		class_3222 p = host.player;
		class_1282 hit = host.world(class_1937.field_25179).method_48963().method_48830();
		PrintStream out = System.out;
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		// Console output is captured so the bleeding log lines can be counted. The original stream
		// is restored in finally.
		System.setOut(new PrintStream(log, true));
		try {
			host.tick(200); // never hit: no roll
			assertFalse(p.method_6059(UDMEffects.BLEEDING));
			int ticks = 0;
			// Zero-damage hits, one each tick, until the roll gives bleeding, at most 30000 ticks.
			while (!p.method_6059(UDMEffects.BLEEDING) && ticks++ < 30000) {
				p.method_5643(hit, 0);
				host.tick(1);
			}
			assertEquals(6000, p.method_6112(UDMEffects.BLEEDING).method_5584(), "given on a fresh hit's roll");
			for (int i = 0; i < 40; i++) {
				p.method_5643(hit, 0);
				host.tick(1);
			}
			assertEquals(5960, p.method_6112(UDMEffects.BLEEDING).method_5584(), "counts down, not given again while bleeding");
		} finally {
			System.setOut(out);
		}
		String text = log.toString();
		// 40 ticks of bleeding is 2 seconds, so there are exactly 2 log lines. On failure the
		// message shows the last 2000 characters.
		assertEquals(2, text.split("Bleeding effect active on: Player", -1).length - 1, text.length() > 2000 ? text.substring(text.length() - 2000) : text);
	}

	@Test
	void eachHitRollsForBleedingOnceNotOnEveryTickOfItsHurtTime() {
		Host host = Host.boot();
		class_3222 p = host.player;
		class_1282 hit = host.world(class_1937.field_25179).method_48963().method_48830();
		int given = 0;
		for (int i = 0; i < 3000; i++) {
			p.method_5643(hit, 0);
			// 10 ticks between hits lets each hit's hurt time run out, so every hit is a new hit.
			host.tick(10); // the hurt time runs out
			if (p.method_6059(UDMEffects.BLEEDING)) {
				given++;
				// Removed so the next hit can roll again.
				p.method_6016(UDMEffects.BLEEDING);
			}
		}
		assertTrue(given < 12, given + " of 3000 hits gave bleeding: about 3 at one roll a hit, about 27 at one a hurt tick");
	}

	/** Lamp at 3 (within 10) and at 12 blocks; bleeding 462; ground in the Upside Down around the player. */
	static Host kidnapSetup(boolean marker, long time, boolean inUpsideDown) throws Exception {
		Host host = Host.boot();
		class_3218 ow = host.world(class_1937.field_25179), ud = host.world(UpsideDown.UPSIDE_DOWN_DIMENSION_KEY);
		// An empty marker file in the world directory, the condition that lets a kidnap start.
		if (marker) Files.createFile(host.server.method_27050(class_5218.field_24188).resolve("UpsidedownInitCheck"));
		class_3218 w = inUpsideDown ? ud : ow;
		ow.setTimeOfDay(time);
		ud.setTimeOfDay(time);
		for (int x = -10; x < 10; x++) for (int z = -10; z < 10; z++) for (class_3218 g : new class_3218[] { ow, ud }) g.method_8501(pos(x, 63, z), class_2246.field_10340.method_9564());
		// Both lamps are placed in the player's world. The test expects the one at 12 to stay
		// unlit.
		w.method_8501(pos(3, 64, 0), class_2246.field_10524.method_9564());
		w.method_8501(pos(12, 64, 0), class_2246.field_10524.method_9564());
		if (inUpsideDown) host.player.method_14251(ud, 0.5, 64, 0.5, 0, 0);
		else host.player.method_5808(0.5, 64, 0.5, 0, 0);
		// 462 ticks of bleeding, so the tests below work from known durations.
		host.player.method_6092(new class_1293(UDMEffects.BLEEDING, 462));
		return host;
	}

	static boolean lit(class_1937 w, int x) { return state(w, x, 64, 0).method_11654(class_2741.field_12548); }

	@Test
	void kidnapAtNightWithTheMarkerOutsideTheUpsideDown() throws Exception {
		Host host = kidnapSetup(true, 18000, false);
		class_3222 p = host.player;
		class_3218 ow = host.world(class_1937.field_25179), ud = host.world(UpsideDown.UPSIDE_DOWN_DIMENSION_KEY);
		StringBuilder blink = new StringBuilder();
		// 121 ticks, from duration 461 down to 341.
		for (int duration = 461; duration > 340; duration--) {
			host.tick(1);
			blink.append(lit(ow, 3) ? '1' : '0');
			assertFalse(lit(ow, 12));
		}
		// Unlit at 461, then lit for two ticks and unlit for two, 30 times.
		assertEquals("0" + "1100".repeat(30), blink.toString(), "toggled on even durations 460..342");
		assertFalse(p.method_6059(class_1294.field_5909));
		host.tick(1); // 340
		assertTrue(p.method_6059(class_1294.field_5909) && p.method_6059(class_1294.field_5919), "slowness and blindness");
		assertTrue(ow.sounds.stream().anyMatch(s -> s.sound() == UDMSounds.DEMOGORGON_PREPARE));
		// At 202 no demogorgon exists yet, and the gate event comes on the next tick.
		host.tick(138); // 202
		assertTrue(ow.method_8390(DemogorgonEntity.class, new class_238(-30, -64, -30, 30, 320, 30), e -> true).isEmpty());
		host.tick(1); // 201: the gate event in the player's own world
		assertSame(ow, p.method_37908(), "still in the overworld");
		assertTrue(p.method_6059(class_1294.field_5909), "still frozen");
		class_2338 gate = floorGate(ud);
		assertNotNull(gate, "floor gate in the Upside Down");
		assertTrue(ow.method_8320(gate).method_27852(UDMBlocks.FLOOR_GATE), "and at the same spot in the overworld");
		// The box of the block above the gate, where the demogorgon comes out.
		java.util.List<DemogorgonEntity> out = ow.method_8390(DemogorgonEntity.class, new class_238(gate.method_10084()), e -> true);
		assertEquals(1, out.size(), "a Demogorgon out of the overworld gate");
		assertTrue(ud.method_8390(DemogorgonEntity.class, new class_238(-30, -64, -30, 30, 320, 30), e -> true).isEmpty());
		int ticks = 0;
		while (p.method_37908() == ow && ticks++ < 200) host.tick(1);
		assertSame(ud, p.method_37908(), "its first attack carries the player into the Upside Down");
		assertTrue(out.get(0).method_31481(), "and it is gone");
		assertFalse(ud.method_8390(DemogorgonEntity.class, new class_238(-30, -64, -30, 30, 320, 30), e -> true).isEmpty(), "the gate event ran there too");
	}

	static class_2338 floorGate(class_3218 w) {
		// Scans only the floor at y 63 over the setup's 20 × 20 area.
		for (int x = -10; x < 10; x++) for (int z = -10; z < 10; z++) if (state(w, x, 63, z).method_27852(UDMBlocks.FLOOR_GATE)) return pos(x, 63, z);
		return null;
	}

	@Test
	void noKidnapByDayWithoutMarkerOrInsideTheUpsideDown() throws Exception {
		// The cases are: day with the marker, night without it, and night inside the Upside Down.
		// Each gets 130 ticks, which covers where the blinking starts in the kidnap test.
		for (Object[] c : new Object[][] { { true, 1000L, false }, { false, 18000L, false }, { true, 18000L, true } }) {
			Host host = kidnapSetup((Boolean) c[0], (Long) c[1], (Boolean) c[2]);
			class_1937 w = host.player.method_37908();
			for (int i = 0; i < 130; i++) {
				host.tick(1);
				assertFalse(lit(w, 3), "lamp " + c[1] + " " + c[0] + " " + c[2]);
			}
			assertFalse(host.player.method_6059(class_1294.field_5909));
		}
	}
}
