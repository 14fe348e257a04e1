/*
 * Each test boots its own host, then checks what the client produces through its ticks and
 * rendered frames: vertices grouped by render layer, sounds playing, particles, fog values,
 * held-item models and GUI draws. The `at`, `stone` and `frame` helpers place the player, set
 * blocks and render one frame into a recorder that tests query by layer. Clips patched with
 * recording bone callbacks are static and shared, so the demogorgon test restores them in a
 * finally block. The webbing test empties the renderer's static cache by reflection, because that
 * cache outlives a host.
 */
package prim.upsidedown;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.systems.RenderSystem;
import java.util.*;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.*;
import org.junit.jupiter.api.Test;
import prim.upsidedown.core.*;
import prim.upsidedown.dimension.UpsideDown;
import prim.upsidedown.entity.DemogorgonEntity;
import prim.upsidedown.render.DemogorgonModel;
import prim.upsidedown.render.WebbingRenderer;
import prim.upsidedown.render.demogorgonmodelAnimation;
import standin.Host;

/** The client entrypoint's renderers, ambience and client mixins, through the host's client ticks and frames. */
class ClientVisualsTest {
	/**
	 * Namespace of every mod id built in these tests.
	 */
	static final String NS = "prims-upside-down-mod";
	/**
	 * `vineAt` skips this texture, so webbing quads are never taken for vines.
	 */
	static final class_2960 WEBBING = new class_2960(NS, "textures/environment/webbing_1.png");

	/**
	 * Each call renders a new frame. The cast exposes the recorder's per-layer vertex buffers.
	 */
	static class_4597.Recorder frame(Host host) { return (class_4597.Recorder) host.renderFrame(); }

	/** The player at (x, y, z) looking north, client world and player caught up. */
	static void at(Host host, double x, double y, double z) {
		host.player.method_5808(x, y, z, 180, 0);
		// One tick lets the client copy of the player pick up the move before a frame is rendered
		// from its camera.
		host.tick(1);
	}

	static void stone(class_1937 world, int x, int y, int z) { world.method_8501(new class_2338(x, y, z), class_2246.field_10340.method_9564()); }

	/**
	 * Max y minus min y over the vertices. It is 0 for an empty list. The demogorgon test compares
	 * a drawn height with an unscaled one through this.
	 */
	static double yExtent(List<class_4588.Vertex> vs) {
		return vs.stream().mapToDouble(class_4588.Vertex::y).max().orElse(0) - vs.stream().mapToDouble(class_4588.Vertex::y).min().orElse(0);
	}

	@Test
	void demogorgonSpawnedOnTheClientCrawlsOutAndRendersScaledWithTheAnimationsItsStatesPick() {
		Host host = Host.boot();
		at(host, 0.5, 70, 0.5);
		class_638 world = host.client.field_1687;
		// This server-side entity is never added to a world. Only its spawn packet is used, to
		// build the client copy.
		DemogorgonEntity server = UDMEntities.DEMOGORGON.method_5883(host.world(class_1937.field_25179));
		server.method_5808(0.5, 70, -4.5, 0, 0);
		// what the client's network handler does with the spawn packet: a client copy in the client world
		DemogorgonEntity d = UDMEntities.DEMOGORGON.method_5883(world);
		d.method_31471(server.method_18002());
		world.method_8649(d);
		host.tick(1);
		// After one client tick, a freshly spawned client copy is crawling out and not idle.
		assertTrue(d.portaloutAnimationState.method_41327());
		assertFalse(d.idleAnimationState.method_41327());

		Map<String, class_7184> clips = Map.of("run", demogorgonmodelAnimation.run, "walk", demogorgonmodelAnimation.walk, "idle", demogorgonmodelAnimation.idle,
				"attack", demogorgonmodelAnimation.attack, "runAttack", demogorgonmodelAnimation.runAttack, "portalout", demogorgonmodelAnimation.portalout,
				"portalin", demogorgonmodelAnimation.portalin);
		Set<String> applied = new HashSet<>();
		// Every clip gets an extra "Head" bone callback that records the clip's name whenever it
		// is applied. `applied` therefore holds exactly the clips animated in one frame.
		clips.forEach((name, clip) -> clip.boneAnimations().put("Head", List.of((part, seconds, scale) -> applied.add(name))));
		try {
			class_4597.Recorder frame = frame(host);
			// In the first frame the still entity gets walk plus the crawl-out clip. Idle is held
			// back while it crawls out.
			assertEquals(Set.of("walk", "portalout"), applied);
			List<class_4588.Vertex> drawn = frame.vertices(class_1921.method_23578(new class_2960(NS, "textures/entity/demogorgon.png")));
			class_4588.Recorder plain = new class_4588.Recorder();
			// Renders the bare model with an identity pose into its own recorder, as the unscaled
			// reference for vertex count and height.
			new DemogorgonModel<>(DemogorgonModel.getTexturedModelData().method_32109()).method_2828(new class_4587(), plain, 0, 0, 1, 1, 1, 1);
			assertEquals(plain.vertices.size(), drawn.size());
			assertTrue(drawn.size() > 0);
			// Translation does not change the extent, so the ratio isolates the renderer's scale.
			// For example, a plain height of 2.0 drawn as 3.0 gives 1.5.
			assertEquals(1.5, yExtent(drawn) / yExtent(plain.vertices), 1e-3);

			// 213 ticks is the crawl-out length; the clip is 10.65 s at 20 ticks a second. After
			// that, walk is applied alongside idle.
			host.tick(213);
			assertFalse(d.portaloutAnimationState.method_41327());
			applied.clear();
			frame(host);
			assertEquals(Set.of("walk", "idle"), applied);

			// With a speed of 0.2 on x, the run clip replaces walk and idle stays.
			d.method_18799(new class_243(0.2, 0, 0));
			applied.clear();
			frame(host);
			assertEquals(Set.of("run", "idle"), applied);

			d.setAttackSequenceTicks(40); // as synced from the server's attack sequence
			d.setRunAttacking(true);
			host.tick(1);
			// Set again after the tick so the frame sees the same 0.2 speed. While a run attack is
			// synced, only runAttack is applied and both the movement clip and idle are dropped.
			d.method_18799(new class_243(0.2, 0, 0));
			applied.clear();
			frame(host);
			assertEquals(Set.of("runAttack"), applied);
		} finally {
			clips.values().forEach(clip -> clip.boneAnimations().remove("Head"));
		}

		// The model comes from the renderer registered for the entity type, so the clamping
		// checked below is the one used in game.
		@SuppressWarnings("unchecked")
		DemogorgonModel<DemogorgonEntity> model = ((class_922<DemogorgonEntity, DemogorgonModel<DemogorgonEntity>>) EntityRendererRegistry.get(UDMEntities.DEMOGORGON)
				.method_32166(new class_5617.class_5618())).method_4038();
		class_630 head = model.method_41919("Head");
		// Each row is {yaw in, pitch in, expected yaw, expected pitch} in degrees. 80/60 becomes
		// 30/45 and -80/-60 becomes -30/-25, so the head is held to ±30 sideways and -25..45
		// vertically. 10/20 is inside both ranges and passes through unchanged.
		float[][] cases = { { 80, 60, 30, 45 }, { -80, -60, -30, -25 }, { 10, 20, 10, 20 } };
		for (float[] c : cases) {
			model.method_2819(d, 0, 0, 0, c[0], c[1]);
			// The two head rotation fields are compared in radians.
			assertEquals(Math.toRadians(c[2]), head.field_3675, 1e-4);
			assertEquals(Math.toRadians(c[3]), head.field_3654, 1e-4);
		}
	}

	@Test
	void redLightningIsDrawnByTheLightningRenderer() {
		Host host = Host.boot();
		class_3218 overworld = host.world(class_1937.field_25179);
		class_1297 bolt = UDMEntities.RED_LIGHTNING.method_5883(overworld);
		bolt.method_5814(3, 70, 3);
		overworld.method_8649(bolt);
		// The bolt's registered renderer must be of this class, and the frame must draw something
		// into the layer checked next.
		assertInstanceOf(class_919.class, EntityRendererRegistry.get(UDMEntities.RED_LIGHTNING).method_32166(new class_5617.class_5618()));
		assertFalse(frame(host).vertices(class_1921.method_23593()).isEmpty());
	}

	@Test
	void ambienceLoopsOnceWhileInTheUpsideDown() {
		Host host = Host.boot();
		host.tick(1);
		// The sound manager's live list, read again after each step below.
		List<class_1113> playing = host.client.method_1483().playing;
		assertEquals(List.of(), playing);
		host.runCommand("flip");
		// Three ticks after the flip, exactly one ambience instance is playing.
		host.tick(3);
		assertEquals(1, playing.size());
		class_1113 sound = playing.get(0);
		assertEquals(UDMSounds.UPSIDE_DOWN_AMBIENCE.method_14833(), sound.method_4775());
		assertEquals(class_3419.field_15256, sound.method_4774());
		assertTrue(sound.method_4786());
		assertEquals(0, sound.method_4780());
		// The sound is positioned at the player's coordinates at the moment it started.
		assertEquals(List.of(host.player.method_23317(), host.player.method_23318(), host.player.method_23321()), List.of(sound.method_4784(), sound.method_4779(), sound.method_4778()));
		host.runCommand("flip");
		host.tick(2);
		// Flipping back stops it within two ticks.
		assertEquals(List.of(), playing);
		host.runCommand("flip");
		host.tick(2);
		assertEquals(1, playing.size());
		// A new flip starts a new instance instead of reusing the stopped one.
		assertNotSame(sound, playing.get(0));
	}

	/**
	 * Repeats the per-block roll that decides whether a block may carry vines: a random seeded by
	 * the packed position, kept when it falls below 0.7. About 70% of blocks qualify.
	 */
	static boolean eligible(int x, int y, int z) { return class_5819.method_43049(new class_2338(x, y, z).method_10063()).method_43057() < 0.7f; }

	/**
	 * Variant number 1..n from the hash of the coordinates. For example, n = 8 gives the suffixes
	 * 1 to 8 of the plain vine textures.
	 */
	static int variant(int x, int y, int z, int n) { return Math.abs(Objects.hash(x, y, z)) % n + 1; }

	/** Texture of the vine quad centred on the given face of block (x, y, z), or null. Camera yaw 180: view space is world minus camera. */
	static String vineAt(class_4597.Recorder frame, class_243 cam, int x, int y, int z, class_2350 face) {
		// Block centre plus half the face's normal. For the top face of (2, 70, z) this is (2.5,
		// 71, z + 0.5).
		class_243 centre = new class_243(x + 0.5 + face.method_10148() * 0.5, y + 0.5 + face.method_10164() * 0.5, z + 0.5 + face.method_10165() * 0.5);
		for (Map.Entry<class_1921, class_4588.Recorder> e : frame.buffers.entrySet()) {
			// Only textured layers under `textures/environment/` are searched, and the webbing
			// texture is left out.
			if (e.getKey().texture == null || !e.getKey().texture.method_12832().startsWith("textures/environment/") || e.getKey().texture.equals(WEBBING)) continue;
			List<class_4588.Vertex> vs = e.getValue().vertices;
			// Vertices are taken in groups of four, one quad each. Each quad is averaged to its
			// centre and shifted by the camera back to world space, then matched within a summed
			// tolerance of 0.01.
			for (int i = 0; i + 3 < vs.size(); i += 4) {
				double cx = 0, cy = 0, cz = 0;
				for (int k = i; k < i + 4; k++) { cx += vs.get(k).x() / 4; cy += vs.get(k).y() / 4; cz += vs.get(k).z() / 4; }
				if (Math.abs(cx + cam.field_1352 - centre.field_1352) + Math.abs(cy + cam.field_1351 - centre.field_1351) + Math.abs(cz + cam.field_1350 - centre.field_1350) < 0.01) return e.getKey().texture.method_12832();
			}
		}
		return null;
	}

	@Test
	void vinesAndSporesInTheUpsideDownFollowTheNeighbourMaskAndTheResetPacket() {
		Host host = Host.boot();
		stone(host.world(class_1937.field_25179), 8, 69, 2);
		at(host, 8.5, 70, 8.5);
		int before = host.client.field_1687.particles.size();
		class_4597.Recorder overworld = frame(host);
		// In the overworld a frame spawns no particles and draws no environment textures.
		assertEquals(before, host.client.field_1687.particles.size());
		assertTrue(overworld.buffers.keySet().stream().noneMatch(l -> l.texture != null && l.texture.method_12832().startsWith("textures/environment/")));

		host.runCommand("flip");
		class_3218 ud = host.world(UpsideDown.UPSIDE_DOWN_DIMENSION_KEY);
		// Finds a z where each shape fits with every block qualifying: a lone block, a 3-wide
		// strip, a 3x3 wall and a block placed later in the test.
		int lz = spot(2, 70, 1, 1), sz = spot(5, 70, 3, 1), cz = spot(10, 69, 3, 3), nz = spot(15, 70, 1, 1);
		stone(ud, 2, 70, lz);
		// In the strip, the middle block has neighbours on both the east and west, and the end
		// block at x 5 has only an east one.
		for (int x = 5; x <= 7; x++) stone(ud, x, 70, sz);
		// In the 3x3 wall, the top of the middle block is covered by the block above, so only its
		// side gets a vine.
		for (int i = 0; i < 3; i++) for (int j = 0; j < 3; j++) stone(ud, 10 + i, 69 + j, cz);
		int fx = 31, fz = -16; // farther than 32 blocks, inside the cached 3x3 chunks
		while (!eligible(fx, 71, fz)) fz++;
		stone(ud, fx, 71, fz);
		// Vine data is rebuilt only on this command. The block placed later stays bare until the
		// next reset.
		host.runCommand("resetvines");
		host.tick(1);
		int spores = host.client.field_1687.particles.size();
		class_4597.Recorder frame = frame(host);
		class_243 cam = host.client.field_1773.method_19418().method_19326();
		// A squared distance over 1024 means more than 32 blocks from the camera.
		assertTrue(cam.method_1028(fx, 71, fz) > 1024);
		// One frame in the Upside Down adds exactly 500 spore particles.
		assertEquals(500, host.client.field_1687.particles.size() - spores);
		assertEquals(class_2398.field_23956, host.client.field_1687.particles.get(spores).effect());
		assertEquals("textures/environment/vine_" + variant(2, 70, lz, 8) + ".png", vineAt(frame, cam, 2, 70, lz, class_2350.field_11036));
		// The strip's middle block uses an east-west straight texture with 3 variants.
		assertEquals("textures/environment/straight/vine_ew_" + variant(6, 70, sz, 3) + ".png", vineAt(frame, cam, 6, 70, sz, class_2350.field_11036));
		// The strip's end block uses a single-neighbour east texture.
		assertEquals("textures/environment/single/vine_e_" + variant(5, 70, sz, 3) + ".png", vineAt(frame, cam, 5, 70, sz, class_2350.field_11036));
		// The wall's middle block gets a vine on its north face from the 10-variant plain set.
		assertEquals("textures/environment/vine_" + variant(11, 70, cz, 10) + ".png", vineAt(frame, cam, 11, 70, cz, class_2350.field_11043));
		assertNull(vineAt(frame, cam, 11, 70, cz, class_2350.field_11036));
		assertNull(vineAt(frame, cam, fx, 71, fz, class_2350.field_11036));

		stone(ud, 15, 70, nz);
		// Placed after the reset, so no vine yet.
		assertNull(vineAt(frame(host), cam, 15, 70, nz, class_2350.field_11036));
		host.runCommand("resetvines");
		host.tick(1);
		assertNotNull(vineAt(frame(host), cam, 15, 70, nz, class_2350.field_11036));
	}

	/** First z in -10..0 where the blocks x..x+w-1, y..y+h-1 all qualify for vines. */
	static int spot(int x, int y, int w, int h) {
		for (int z = -10; z <= 0; z++) {
			boolean all = true;
			for (int i = 0; i < w; i++) for (int j = 0; j < h; j++) all &= eligible(x + i, y + j, z);
			if (all) return z;
		}
		// `fail` throws, and its generic return type only satisfies the int return.
		return fail("no vine spot at x " + x);
	}

	@Test
	@SuppressWarnings("unchecked")
	void aCeilingCornerGetsOneWebbingQuadFromTheFirstFrameInTheArrivalChunk() throws Exception {
		Host host = Host.boot();
		// the renderer's static cache as a freshly started client has it
		var cache = WebbingRenderer.class.getDeclaredField("webbingCache");
		var last = WebbingRenderer.class.getDeclaredField("lastChunkPos");
		cache.setAccessible(true);
		last.setAccessible(true);
		((Map<?, ?>) cache.get(null)).clear();
		// With the last chunk already at (0, 0), arriving in chunk (0, 0) is not a chunk change.
		// The test still expects the cache to fill on the first frame.
		last.set(null, new class_1923(0, 0));
		class_3218 ud = host.world(UpsideDown.UPSIDE_DOWN_DIMENSION_KEY);
		stone(ud, 4, 72, 4);
		stone(ud, 200, 72, 200);
		// Two corners are in the arrival chunk, one of them below y 0. The corner at (200, 72,
		// 200) lies in another chunk.
		stone(ud, 4, -20, 4); // below y 0
		at(host, 8.5, 70, 8.5);
		host.runCommand("flip");
		host.tick(1);
		List<class_4588.Vertex> quad = frame(host).vertices(class_1921.method_23578(WEBBING));
		// Eight vertices: one quad at the y 72 corner and one at the corner below y 0.
		assertEquals(8, quad.size(), "drawn in chunk (0, 0) on arrival, the corner below y 0 too");
		// Camera-relative x: the quad's lowest x of 4.5, minus the camera's 8.5, gives -4.
		assertEquals(4.5 - 8.5, quad.stream().mapToDouble(class_4588.Vertex::x).min().orElse(0), 1e-6);
		// The lowest vertex is at y -21, one block under the stone at -20, relative to the
		// camera's y.
		assertEquals(-21 - host.client.field_1773.method_19418().method_19326().field_1351, quad.stream().mapToDouble(class_4588.Vertex::y).min().orElse(0), 1e-4);
		at(host, 200.5, 70, 204.5);
		quad = frame(host).vertices(class_1921.method_23578(WEBBING));
		// After the move only the far corner's quad remains. Its lowest x of 200.5 matches the
		// camera's, giving 0.
		assertEquals(200.5 - 200.5, quad.stream().mapToDouble(class_4588.Vertex::x).min().orElse(0), 1e-6, "rebuilt around the new chunk only");
		assertEquals(4, quad.size());
		host.client.thirdPerson = true; // looking north: the camera is 4 blocks south of the eyes
		try {
			quad = frame(host).vertices(class_1921.method_23578(WEBBING));
		} finally {
			host.client.thirdPerson = false;
		}
		// In third person the camera is 4 blocks south, so the lowest z 200.5 minus 208.5 gives
		// -8. This shows positions are taken from the camera, not from the eyes.
		assertEquals(200.5 - (204.5 + 4), quad.stream().mapToDouble(class_4588.Vertex::z).min().orElse(0), 1e-6, "placed from the camera");
	}

	static Map<class_811, String> heldModels(Host host) {
		List<class_918.Rendered> rendered = host.client.method_1480().rendered;
		rendered.clear();
		host.renderFrame();
		Map<class_811, String> out = new EnumMap<>(class_811.class);
		// Maps each display mode to the model id rendered for it. A later render in the same mode
		// overwrites an earlier one.
		for (class_918.Rendered r : rendered) out.put(r.mode(), ((class_1087.Plain) r.model()).id());
		return out;
	}

	@Test
	void flashlightModelFollowsTheViewAndItsActivePredicate() {
		Host host = Host.boot();
		host.player.method_6122(class_1268.field_5808, new class_1799(UDMItems.FLASHLIGHT));
		// The GUI model id stays the same whether the flashlight is on or off.
		String gui = NS + ":flashlight_inventory#inventory";
		assertEquals(Map.of(class_811.field_4322, NS + ":flashlight#inventory", class_811.field_4317, gui), heldModels(host));
		host.player.useItem(class_1268.field_5808);
		// Turned on, only the hand view switches to the `flashlight_on` model.
		assertEquals(Map.of(class_811.field_4322, NS + ":item/flashlight_on", class_811.field_4317, gui), heldModels(host));
		host.player.useItem(class_1268.field_5808);
		assertEquals(Map.of(class_811.field_4322, NS + ":flashlight#inventory", class_811.field_4317, gui), heldModels(host));
		host.player.method_6122(class_1268.field_5808, new class_1799(UDMItems.KNIFE));
		// The knife uses the same model in both views.
		assertEquals(Map.of(class_811.field_4322, NS + ":knife#inventory", class_811.field_4317, NS + ":knife#inventory"), heldModels(host));
	}

	@Test
	void clientWorldsOfTheModsDimensionsUseItsEffects() {
		Host host = Host.boot();
		class_5294 overworld = host.client.field_1687.method_28103();
		assertFalse(overworld instanceof UpsideDownDimensionEffects || overworld instanceof AbyssDimensionEffects);
		host.runCommand("flip");
		host.tick(1);
		class_5294 ud = host.client.field_1687.method_28103();
		assertInstanceOf(UpsideDownDimensionEffects.class, ud);
		// The effects object is kept: the same instance is returned on a later call.
		assertSame(ud, host.client.field_1687.method_28103());
		assertTrue(ud.method_28110(0, 0));

		host.player.method_14251(host.world(class_5321.method_29179(class_7924.field_41223, new class_2960(NS, "the_abyss"))), 0, 70, 0, 0, 0);
		host.tick(1);
		class_5294 abyss = host.client.field_1687.method_28103();
		assertInstanceOf(AbyssDimensionEffects.class, abyss);
		assertSame(abyss, host.client.field_1687.method_28103());
		// The y component returned for this input is 0.4.
		assertEquals(0.4, abyss.method_28112(new class_243(0.5, 0.5, 0.5), 0).field_1351, 1e-9);
		assertFalse(abyss.method_28110(0, 0));
		host.player.method_14251(host.world(UpsideDown.UPSIDE_DOWN_DIMENSION_KEY), 0, 70, 0, 0, 0);
		host.tick(1);
		// Back in the Upside Down, the same effects instance from before the trip to the abyss is
		// returned.
		assertSame(ud, host.client.field_1687.method_28103());
	}

	@Test
	void upsideDownFogIsTwoToTwentyFiveOnlyWhileWarIsOff() {
		Host host = Host.boot();
		host.renderFrame();
		// Outside the Upside Down the fog is not 2..25.
		assertNotEquals(List.of(2f, 25f), List.of(RenderSystem.getShaderFogStart(), RenderSystem.getShaderFogEnd()));
		host.runCommand("flip");
		host.renderFrame();
		assertEquals(List.of(2f, 25f), List.of(RenderSystem.getShaderFogStart(), RenderSystem.getShaderFogEnd()));
		host.server.method_3767().method_20746(UDMGameRules.UPSIDE_DOWN_WAR).method_20758(true, host.server); // the server's rule; the client world's own stays default
		host.renderFrame();
		// 192 × 0.05 gives a fog start of 9.6, and the end is 96.
		assertEquals(List.of(192 * 0.05f, 96f), List.of(RenderSystem.getShaderFogStart(), RenderSystem.getShaderFogEnd()), "the renderer's own (thick) fog in war");
	}

	@Test
	void titleLogoIsDrawnScaledToTwoHundredFiftySixWide() {
		Host host = Host.boot();
		// The title screen is rendered at a width of 854.
		class_332 context = host.client.renderTitle(854);
		assertEquals(1, context.draws.size());
		class_332.Draw draw = context.draws.get(0);
		assertEquals(class_8020.field_41805, draw.texture());
		assertEquals(List.of(868, 29, 743, 256, 743, 256), List.of(draw.x(), draw.y(), draw.width(), draw.height(), draw.textureWidth(), draw.textureHeight()));
		// The pose scale of 256 / 743 (about 0.3446) shrinks the 743-wide texture to 256.
		assertEquals(256f / 743f, draw.pose().m00(), 1e-6);
		// The shader colour is back to opaque white after the draw.
		assertArrayEquals(new float[] { 1, 1, 1, 1 }, RenderSystem.getShaderColor());
	}
}
