/*
 * Runs the flip, clearlight and resetvines commands through the host's dispatcher and checks both
 * their feedback lines and what they change in the worlds. Each test boots a fresh Host, moves its
 * player and calls runCommand, which returns the feedback as strings. errorsOfConsole runs the
 * same text from a source without that player, to reach the player-only refusals. Flip must keep
 * coordinates and yaw, clearlight must respect its cube and its argument cap, and resetvines must
 * send a packet that empties the client's vine cache on the next tick.
 */
package prim.upsidedown;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.*;
import org.junit.jupiter.api.Test;
import prim.upsidedown.dimension.UpsideDown;
import prim.upsidedown.render.VineRenderer;
import standin.Host;

/** /flip, /clearlight, /resetvines through the host's dispatcher. */
class FlipClearlightResetvinesTest {
	/**
	 * A dimension key in the mod's namespace that is neither the overworld nor the Upside Down, so
	 * flip must refuse in it; RedstoneEchoAndLightsOutTest reuses it to check that its sounds are
	 * not echoed.
	 */
	static final class_5321<class_1937> ABYSS = class_5321.method_29179(class_7924.field_41223, new class_2960("prims-upside-down-mod", "the_abyss"));

	/**
	 * Builds a source in the overworld at the origin with a null argument and level 4, runs the
	 * command on it, and returns the errors collected on that source as plain strings, since these
	 * go there rather than into runCommand's list.
	 */
	static List<String> errorsOfConsole(Host host, String command) throws CommandSyntaxException {
		class_2168 console = new class_2168(host.server, host.world(class_1937.field_25179), class_243.field_1353, null, 4);
		host.dispatcher.execute(command, console);
		return console.errors.stream().map(class_2561::getString).toList();
	}

	@Test
	void flipMovesBetweenOverworldAndUpsideDownAtTheSameCoordinates() throws Exception {
		Host host = Host.boot();
		// Yaw is set to 40 so that the check below shows rotation survives the flip.
		host.player.method_5808(12.5, 70, -3.5, 40, 10);
		assertEquals(List.of("Flipped to upsidedown!"), host.runCommand("flip"));
		assertSame(host.world(UpsideDown.UPSIDE_DOWN_DIMENSION_KEY), host.player.method_37908());
		assertEquals(new class_243(12.5, 70, -3.5), host.player.method_19538());
		assertEquals(40f, host.player.method_36454());
		assertEquals(List.of("Flipped to overworld!"), host.runCommand("flip"));
		assertSame(host.world(class_1937.field_25179), host.player.method_37908());

		// The console source has no player, so flip stops at its first check.
		assertEquals(List.of("Only players can use this command."), errorsOfConsole(host, "flip"));
		// Moves the player into the Abyss, where flip must refuse and leave the player in place.
		host.player.method_14251(host.world(ABYSS), 0, 70, 0, 0, 0);
		assertEquals(List.of("You must be in the Overworld or Upside Down to flip!"), host.runCommand("flip"));
		assertSame(host.world(ABYSS), host.player.method_37908());
	}

	@Test
	void clearlightRemovesLightBlocksOfLoadedChunksInTheCubeOnlyInTheUpsideDown() throws Exception {
		Host host = Host.boot();
		// The cube for "clearlight 5" spans -5..5 around block 0,64,0: (-5,59,5) lies on its edge
		// and goes, (6,64,0) lies one past it and stays.
		host.player.method_5808(0.5, 64, 0.5, 0, 0);
		// The player is still in the overworld, so the command refuses before touching anything.
		assertEquals(List.of("This command can only be used in the Upside Down!"), host.runCommand("clearlight 5"));
		host.runCommand("flip");
		host.tick(5); // lights-out is on: the player is tracked in the Upside Down
		class_3218 ud = host.world(UpsideDown.UPSIDE_DOWN_DIMENSION_KEY);
		class_2680 litLamp = class_2246.field_10524.method_9564().method_11657(class_2741.field_12548, true);
		// Five light sources inside the cube, including a lit lamp and fire, so the reported count
		// below is exactly 5.
		Map<class_2338, class_2680> gone = Map.of(new class_2338(3, 66, -2), class_2246.field_10171.method_9564(), new class_2338(-5, 59, 5), class_2246.field_10336.method_9564(),
				new class_2338(0, 62, 4), class_2246.field_16541.method_9564(), new class_2338(2, 64, 2), litLamp, new class_2338(-1, 65, 0), class_2246.field_10036.method_9564());
		// Stone and an unlit lamp inside the cube are not light sources; the other two lie outside
		// it.
		Map<class_2338, class_2680> stay = Map.of(new class_2338(1, 64, 1), class_2246.field_10340.method_9564(), new class_2338(-2, 64, 2), class_2246.field_10524.method_9564(),
				new class_2338(6, 64, 0), class_2246.field_10171.method_9564(), new class_2338(300, 64, 0), class_2246.field_10171.method_9564());
		gone.forEach(ud::method_8501);
		stay.forEach(ud::method_8501);
		// Luminance already reads 0 under lights-out, yet this block is removed below, so the
		// count does not follow the reported luminance.
		assertEquals(0, ud.method_8320(new class_2338(3, 66, -2)).method_26213(), "lights-out shows no light");
		assertEquals(List.of("Removed 5 light-emitting blocks."), host.runCommand("clearlight 5"));
		gone.keySet().forEach(p -> assertTrue(ud.method_8320(p).method_26215(), p.toString()));
		stay.forEach((p, st) -> assertSame(st, ud.method_8320(p), p.toString()));
		// This block just outside the cube still reads 0, so lights-out is still on after the
		// command.
		assertEquals(0, ud.method_8320(new class_2338(6, 64, 0)).method_26213(), "lights-out is back");

		// 512 is the argument's upper bound; 513 is refused with the integer range error before
		// the command runs.
		assertEquals(List.of("Integer must not be more than 512, found 513"), host.runCommand("clearlight 513"));
	}

	@Test
	@SuppressWarnings("unchecked")
	void resetvinesSendsThePacketAndTheClientDropsItsVineCache() throws Exception {
		Host host = Host.boot();
		// Run by a player in the overworld, so the dimension check refuses.
		assertEquals(List.of("You are not in the Upside Down dimension."), host.runCommand("resetvines"));
		assertEquals(List.of("Command must be run by a player."), errorsOfConsole(host, "resetvines"));
		host.player.method_5808(0.5, 64, 0.5, 0, 0);
		host.runCommand("flip");
		// A block under the player's spot gives the renderer something to cache; one tick and one
		// frame must leave the cache non-empty.
		host.world(UpsideDown.UPSIDE_DOWN_DIMENSION_KEY).method_8501(new class_2338(0, 63, 0), class_2246.field_10340.method_9564());
		host.tick(1);
		host.renderFrame();
		// The cache is a private static field, so it is read by reflection with a null instance.
		Field f = VineRenderer.class.getDeclaredField("vineChunkCache");
		f.setAccessible(true);
		Map<class_1923, ?> cache = (Map<class_1923, ?>) f.get(null);
		assertFalse(cache.isEmpty());

		// The list size before the command is the index of the first packet that the command
		// sends.
		int sent = ServerPlayNetworking.SENT.size();
		assertEquals(List.of("Requested vine reset on the client."), host.runCommand("resetvines"));
		ServerPlayNetworking.Sent packet = ServerPlayNetworking.SENT.get(sent);
		assertEquals(new class_2960("prims-upside-down-mod", "reset_vines"), packet.channel());
		assertSame(host.player, packet.player());
		// The cache only empties after a tick, so the client handles the packet on its tick and
		// not when it is sent.
		host.tick(1);
		assertTrue(cache.isEmpty());
	}
}
