/*
 * Runs initializeUpsideDown end to end. It writes a hand-built two-chunk region into the overworld
 * save, puts live blocks into the overworld and loads chunk 0,0 in the Upside Down. Then it checks
 * both the mirrored region file and the live Upside Down blocks. entry and chunk build the NBT and
 * mirrored reads the copy back. The marker file stops a second plain run, and the force argument
 * mirrors again from inside the Upside Down while lights-out is on.
 */
package prim.upsidedown;

import static org.junit.jupiter.api.Assertions.*;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import net.minecraft.*;
import org.junit.jupiter.api.Test;
import prim.upsidedown.core.UDMBlocks;
import prim.upsidedown.dimension.UpsideDown;
import standin.Host;

/** /initializeUpsideDown: saved overworld chunks are mirrored scrubbed, loaded ones synced live; marker and force. */
class InitializeUpsideDownTest {
	/**
	 * props are name and value pairs read two at a time; Properties is added only when at least
	 * one pair is given.
	 */
	static class_2487 entry(String name, String... props) {
		class_2487 e = new class_2487(), p = new class_2487();
		e.method_10582("Name", name);
		for (int i = 0; i < props.length; i += 2) p.method_10582(props[i], props[i + 1]);
		if (props.length > 0) e.method_10566("Properties", p);
		return e;
	}

	/**
	 * One section whose palette covers each scrub case, plus light arrays and heightmaps that the
	 * copy must drop; xPos shows that other keys pass through.
	 */
	static class_2487 chunk() {
		class_2499 palette = new class_2499();
		palette.add(entry("minecraft:stone"));
		palette.add(entry("minecraft:torch")); // omit list
		palette.add(entry("prims-upside-down-mod:flashlight_block")); // luminance
		palette.add(entry("minecraft:water", "level", "0")); // fluid
		palette.add(entry("minecraft:oak_leaves", "distance", "7", "persistent", "false")); // leaves
		palette.add(entry("prims-upside-down-mod:mothergate", "facing", "north", "waterlogged", "true"));
		class_2487 states = new class_2487(), section = new class_2487(), chunk = new class_2487(), heights = new class_2487();
		states.method_10566("palette", palette);
		section.method_10566("block_states", states);
		section.method_10566("BlockLight", new class_2520.Value((byte) 7, new byte[2048]));
		section.method_10566("SkyLight", new class_2520.Value((byte) 7, new byte[2048]));
		class_2499 sections = new class_2499();
		sections.add(section);
		chunk.method_10566("sections", sections);
		chunk.method_10566("Heightmaps", heights);
		chunk.method_10569("xPos", 1);
		return chunk;
	}

	@Test
	void mirrorsSavedRegionsScrubbedSyncsLoadedChunksAndHonoursTheMarker() throws Exception {
		Host host = Host.boot();
		Path save = host.server.method_27050(class_5218.field_24188);
		Files.createDirectories(save.resolve("region"));
		// Writes the same chunk data at chunk 0,0 and chunk 1,0 of region r.0.0.
		try (class_2861 region = new class_2861(save.resolve("region/r.0.0.mca"), save.resolve("region"), true)) {
			for (int x = 0; x < 2; x++) try (DataOutputStream out = region.method_21881(new class_1923(x, 0))) { class_2507.method_10628(chunk(), out); }
		}
		class_3218 ow = host.world(class_1937.field_25179), ud = host.world(UpsideDown.UPSIDE_DOWN_DIMENSION_KEY);
		class_2680 wet = UDMBlocks.MOTHERGATE.method_9564().method_11657(class_2741.field_12508, true);
		class_2338 stone = new class_2338(1, 64, 1), torch = new class_2338(2, 64, 1), water = new class_2338(3, 64, 1), gate = new class_2338(4, 64, 1), fire = new class_2338(5, 64, 1);
		ow.method_8501(stone, class_2246.field_10340.method_9564());
		ow.method_8501(torch, class_2246.field_10336.method_9564());
		ow.method_8501(water, class_2246.field_10382.method_9564());
		ow.method_8501(gate, wet);
		ow.method_8501(fire, class_2246.field_10036.method_9564());
		ud.loadChunk(0, 0); // chunk 0,0 is loaded in the Upside Down: synced block by block

		host.runCommand("initializeUpsideDown");
		host.tick(1);
		Path udRegion = save.resolve("dimensions/prims-upside-down-mod/upsidedown/region/r.0.0.mca");
		assertTrue(Files.exists(save.resolve("UpsidedownInitCheck")));
		// mirrored also asserts that chunk 0,0 is absent, since that chunk is loaded and synced
		// live instead.
		class_2487 copy = mirrored(udRegion);
		class_2487 section = copy.method_10554("sections", 10).method_10602(0);
		class_2499 palette = section.method_10562("block_states").method_10554("palette", 10);
		// Stone and the gate keep their names; the torch, the light block, water and leaves become
		// air.
		assertEquals(SCRUBBED, palette.stream().map(e -> ((class_2487) e).method_10558("Name")).toList());
		// The copied gate loses its waterlogging.
		assertEquals("false", palette.method_10602(5).method_10562("Properties").method_10558("waterlogged"));
		// Entry 4, the leaves turned to air, keeps no properties.
		assertFalse(palette.method_10602(4).method_10545("Properties"));
		assertFalse(section.method_10545("BlockLight") || section.method_10545("SkyLight") || copy.method_10545("Heightmaps"));
		assertEquals(1, copy.method_10550("xPos"));

		assertSame(class_2246.field_10340, ud.method_8320(stone).method_26204());
		for (class_2338 gone : List.of(torch, water, fire)) assertTrue(ud.method_8320(gone).method_26215());
		// The live gate arrives unwaterlogged, matching the file copy.
		assertEquals(wet.method_11657(class_2741.field_12508, false), ud.method_8320(gate));
		// Every changed position in the loaded chunk must appear in the checked set reached
		// through the Upside Down's chunk manager.
		assertTrue(ud.method_14178().method_17293().checked.containsAll(List.of(torch, water, gate, fire)));

		Files.delete(udRegion); // without force a second call does nothing; with force it mirrors again, from inside the Upside Down too
		host.runCommand("initializeUpsideDown");
		// Without force the marker stops the run, so the deleted file is not written again.
		assertFalse(Files.exists(udRegion));
		host.runCommand("flip");
		host.tick(5); // lights-out is on
		class_2338 lamp = new class_2338(6, 64, 1);
		// A lit lamp and a new torch, placed while lights-out is on, must still be scrubbed.
		ow.method_8501(lamp, class_2246.field_10524.method_9564().method_11657(class_2741.field_12548, true));
		ow.method_8501(torch, class_2246.field_10336.method_9564());
		assertEquals(List.of("Initializing the Upside Down...", "Performing seamless world mirror...", "The Upside Down has been successfully mirrored!"),
				host.runCommand("initializeUpsideDown true"));
		host.tick(1);
		assertEquals(SCRUBBED, mirrored(udRegion).method_10554("sections", 10).method_10602(0).method_10562("block_states").method_10554("palette", 10)
				.stream().map(e -> ((class_2487) e).method_10558("Name")).toList());
		assertTrue(ud.method_8320(lamp).method_26215() && ud.method_8320(torch).method_26215(), "the lit lamp and the torch go");
		assertSame(class_2246.field_10340, ud.method_8320(stone).method_26204());
	}

	/**
	 * Palette names in order after scrubbing: only stone and the mother gate survive.
	 */
	static final List<String> SCRUBBED = List.of("minecraft:stone", "minecraft:air", "minecraft:air", "minecraft:air", "minecraft:air", "prims-upside-down-mod:mothergate");

	/**
	 * Opens the mirrored region, checks that chunk 0,0 is missing and returns the NBT of chunk
	 * 1,0.
	 */
	static class_2487 mirrored(Path udRegion) throws Exception {
		try (class_2861 region = new class_2861(udRegion, udRegion.getParent(), true)) {
			assertFalse(region.method_12423(new class_1923(0, 0)));
			try (DataInputStream in = region.method_21873(new class_1923(1, 0))) { return class_2507.method_10627(in); }
		}
	}
}
