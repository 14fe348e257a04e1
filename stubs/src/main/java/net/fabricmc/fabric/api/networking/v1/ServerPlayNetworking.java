// Stand-in for Fabric API's ServerPlayNetworking, so the mod runs here.
package net.fabricmc.fabric.api.networking.v1;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.server.MinecraftServer;

// In-process: the host calls connect(server, player) for the player the client plays as.
public final class ServerPlayNetworking {
	private ServerPlayNetworking() {}
	public record Sent(class_3222 player, class_2960 channel, class_2540 buf) {}
	static final Map<class_2960, PlayChannelHandler> RECEIVERS = new ConcurrentHashMap<>();
	// every packet sent to any player, in order
	public static final List<Sent> SENT = new CopyOnWriteArrayList<>();
	public static volatile MinecraftServer server;
	public static volatile class_3222 clientPlayer;

	public static void connect(MinecraftServer server, class_3222 player) { ServerPlayNetworking.server = server; clientPlayer = player; }
	public static boolean registerGlobalReceiver(class_2960 channel, PlayChannelHandler handler) { return RECEIVERS.putIfAbsent(channel, handler) == null; }

	// to the client (through class_310.execute) when player is the connected one; recorded in SENT either way
	public static void send(class_3222 player, class_2960 channel, class_2540 buf) {
		SENT.add(new Sent(player, channel, buf));
		if (player != clientPlayer || class_310.method_1551() == null) return;
		class_310 client = class_310.method_1551();
		client.execute(() -> ClientPlayNetworking.receive(client, channel, buf));
	}
	// called by ClientPlayNetworking.send on the server thread
	public static void receive(class_2960 channel, class_2540 buf) {
		PlayChannelHandler h = RECEIVERS.get(channel);
		class_3222 player = clientPlayer;
		if (h != null && player != null) h.receive(server, player, new class_3244(), buf, (c, b) -> send(player, c, b));
	}

	@FunctionalInterface
	public interface PlayChannelHandler {
		void receive(MinecraftServer server, class_3222 player, class_3244 handler, class_2540 buf, PacketSender responseSender);
	}
}
