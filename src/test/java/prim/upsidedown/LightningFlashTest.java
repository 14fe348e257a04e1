/*
 * Spawns a vanilla bolt and then a red lightning entity in the overworld and watches the results.
 * It checks red_flash packets, the flash intensity and the dimension effects' fog colour, fire
 * around each strike, and the sounds recorded by the world. flashed keeps the packets sent after a
 * given index on the red_flash channel, and soundsAt separates the two strikes by their x.
 */
package prim.upsidedown;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.*;
import org.junit.jupiter.api.Test;
import prim.upsidedown.core.*;
import prim.upsidedown.entities.RedLightningEntity;
import prim.upsidedown.util.UpsideDownVisuals;
import standin.Host;

/** Lightning added to a world flashes nearby players red; red lightning has no fire and its own thunder. */
class LightningFlashTest {
	/**
	 * `from` is the list size taken before the spawn, so only packets caused by that spawn count.
	 */
	static List<class_3222> flashed(int from) {
		List<ServerPlayNetworking.Sent> sent = ServerPlayNetworking.SENT;
		return sent.subList(from, sent.size()).stream().filter(s -> s.channel().method_12832().equals("red_flash")).map(ServerPlayNetworking.Sent::player).toList();
	}

	static List<class_3414> soundsAt(class_3218 world, double x) {
		return world.sounds.stream().filter(s -> s.x() == x).map(s -> s.sound()).toList();
	}

	@Test
	void flashesPlayersWithin100AndRedLightningStartsNoFire() {
		Host host = Host.boot();
		class_3218 ow = host.world(class_1937.field_25179);
		host.player.method_5808(0.5, 64, 0.5, 0, 0);
		// About 110 blocks from the strike, past the 100 limit, so no flash packet reaches this
		// player.
		class_3222 far = new class_3222(host.server, ow, "Far");
		far.method_5808(120.5, 64, 0.5, 0, 0);
		ow.method_8649(far);
		for (int x : new int[] { 10, 20 }) ow.method_8501(new class_2338(x, 63, 0), class_2246.field_10340.method_9564());

		int sent = ServerPlayNetworking.SENT.size();
		class_1538 bolt = class_1299.field_6112.method_5883(ow);
		bolt.method_29495(new class_243(10.5, 64, 0.5));
		ow.method_8649(bolt);
		assertEquals(List.of(host.player), flashed(sent), "within 100 only");
		host.tick(1);
		// One tick after the strike the intensity is 0.9, then it falls by 0.1 each tick down to
		// 0.
		assertEquals(0.9f, UpsideDownVisuals.flashIntensity, 1e-6);
		UpsideDownDimensionEffects effects = new UpsideDownDimensionEffects();
		class_243 fog = effects.method_28112(class_243.field_1353, 0);
		// While the flash lasts, the fog leaves its base colour toward red.
		assertTrue(fog.field_1352 > 0.1098 && fog.field_1351 < 0.2941 && fog.field_1350 < 0.3608, "fog moves toward red");
		for (int i = 8; i >= 0; i--) {
			host.tick(1);
			assertEquals(i / 10f, UpsideDownVisuals.flashIntensity, 1e-6);
		}
		host.tick(1);
		assertEquals(0f, UpsideDownVisuals.flashIntensity);
		// With no flash left, the fog is back to its base colour.
		assertEquals(new class_243(0.1098, 0.2941, 0.3608), effects.method_28112(class_243.field_1353, 0));
		assertTrue(ow.method_8320(new class_2338(10, 64, 0)).method_27852(class_2246.field_10036), "vanilla lightning starts a fire");
		// The vanilla bolt records two sounds at its x.
		assertEquals(List.of(class_3417.field_14865, class_3417.field_14956), soundsAt(ow, 10.5));

		sent = ServerPlayNetworking.SENT.size();
		RedLightningEntity red = new RedLightningEntity(UDMEntities.RED_LIGHTNING, ow);
		red.method_29495(new class_243(20.5, 64, 0.5));
		ow.method_8649(red);
		assertEquals(List.of(host.player), flashed(sent));
		// Ten ticks let the bolt run out; then the 3×3×3 cube around the strike is searched for
		// fire.
		host.tick(10);
		for (int x = 19; x <= 21; x++) for (int y = 63; y <= 65; y++) for (int z = -1; z <= 1; z++)
			assertFalse(ow.method_8320(new class_2338(x, y, z)).method_27852(class_2246.field_10036), "red lightning starts no fire");
		List<class_3414> thunder = soundsAt(ow, 20.5);
		assertEquals(1, thunder.size(), "only the loud thunder call plays, with a custom sound");
		assertTrue(List.of(UDMSounds.LIGHTNING_01, UDMSounds.LIGHTNING_02, UDMSounds.LIGHTNING_03).contains(thunder.get(0)));
	}
}
