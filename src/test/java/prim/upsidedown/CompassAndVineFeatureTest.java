/*
 * The first test adds mothergate structure starts to the overworld generator while the player
 * holds a compass, and reads the tracking tags the mod writes into the compass. The nearest start
 * within range is chosen, and once a target is set it stays. The second test takes the vine
 * feature from the registry and places it on stone layers in the Upside Down. It then checks every
 * vine it finds, and that no stone was replaced.
 */
package prim.upsidedown;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.*;
import org.junit.jupiter.api.Test;
import prim.upsidedown.dimension.UpsideDown;
import standin.Host;

/** The compass toward the nearest placed mothergate; the registered vine feature. */
class CompassAndVineFeatureTest {
	@Test
	void carriedCompassPointsAtTheNearestMothergateInRangeAndKeepsSearchingUntilOne() {
		Host host = Host.boot();
		class_3218 ow = host.world(class_1937.field_25179);
		class_2794 generator = ow.method_14178().method_12129();
		class_6880<class_3195> mothergate = ow.method_30349().method_30530(class_7924.field_41246)
				.method_40264(class_5321.method_29179(class_7924.field_41246, PrimsUpsideDownMod.id("mothergate"))).orElseThrow();
		class_1799 compass = new class_1799(class_1802.field_8251);
		host.player.method_5808(0.5, 64, 0.5, 0, 0);
		host.player.method_6122(class_1268.field_5808, compass);
		// 16 × 600 = 9600 blocks, which is 600 chunks away.
		generator.addStructureStart(mothergate, new class_2338(16 * 600, 70, 0)); // beyond 500 chunks
		host.tick(2);
		assertFalse(compass.method_7985() && compass.method_7969().method_10545("LodestonePos"), "none in range");

		generator.addStructureStart(mothergate, new class_2338(400, 70, 400));
		// (-96, 160) is nearer than (400, 400): squared distances of about 34816 against 320000.
		generator.addStructureStart(mothergate, new class_2338(-96, 70, 160));
		host.tick(1);
		class_2487 nbt = compass.method_7969();
		assertTrue(nbt.method_10577("LodestoneTracked"));
		assertEquals("minecraft:overworld", nbt.method_10558("LodestoneDimension"));
		class_2487 pos = nbt.method_10562("LodestonePos");
		assertEquals(List.of(-96, 70, 160), List.of(pos.method_10550("X"), pos.method_10550("Y"), pos.method_10550("Z")));

		// A start nearer still, added after a target is set, does not replace it.
		generator.addStructureStart(mothergate, new class_2338(16, 70, 16));
		host.tick(1);
		assertEquals(-96, compass.method_7969().method_10562("LodestonePos").method_10550("X"), "a set target is kept");
	}

	@Test
	@SuppressWarnings("unchecked")
	void registeredVineFeaturePlacesVinesOnlyOnAirAboveSolidBlocks() {
		Host host = Host.boot();
		class_3218 ud = host.world(UpsideDown.UPSIDE_DOWN_DIMENSION_KEY);
		class_2338 origin = new class_2338(0, 64, 0);
		List<class_2338> stone = new ArrayList<>();
		// Stone layers on every second y from 56 to 70, with air between them, so each air block
		// above a layer can take a vine.
		for (int x = -8; x < 0; x++) for (int y = 56; y < 72; y += 2) for (int z = -8; z < 8; z++) stone.add(new class_2338(x, y, z));
		for (class_2338 p : stone) ud.method_8652(p, class_2246.field_10340.method_9564(), 3);
		class_3031<class_3111> vine = (class_3031<class_3111>) class_7923.field_41144.method_10223(PrimsUpsideDownMod.id("vine"));
		// The feature is placed with a fixed seed of 42, and placement must report success.
		assertTrue(vine.method_13151(new class_5821<>(ud, class_5819.method_43049(42), origin, class_3111.field_24894)));
		int vines = 0;
		// The scan is a cube 19 blocks wide around the origin, which covers every stone layer.
		for (class_2338 p : class_2338.method_10097(origin.method_10069(-9, -9, -9), origin.method_10069(9, 9, 9)))
			if (ud.method_8320(p).method_27852(class_2246.field_10597)) {
				vines++;
				assertTrue(ud.method_8320(p.method_10074()).method_27852(class_2246.field_10340), p + " above stone");
				assertTrue(ud.method_8320(p).method_11654(class_2541.method_10828(class_2350.field_11036)), p + " hangs from the stone above");
			}
		assertTrue(vines > 0);
		for (class_2338 p : stone) assertTrue(ud.method_8320(p).method_27852(class_2246.field_10340), "stone kept at " + p);
	}
}
