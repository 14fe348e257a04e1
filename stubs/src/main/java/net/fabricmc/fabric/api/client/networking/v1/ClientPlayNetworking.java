// Stand-in for Fabric API's ClientPlayNetworking, so the mod runs here.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_634;

public final class ClientPlayNetworking {
	private ClientPlayNetworking() {}
	private static final Map<class_2960, PlayChannelHandler> RECEIVERS = new ConcurrentHashMap<>();
	private static final class_634 HANDLER = new class_634();
	public static boolean registerGlobalReceiver(class_2960 channel, PlayChannelHandler handler) { return RECEIVERS.putIfAbsent(channel, handler) == null; }

	// to the server's receiver through server.execute
	public static void send(class_2960 channel, class_2540 buf) {
		// With no server the packet is dropped silently; Fabric instead throws
		// IllegalStateException when not in game.
		if (ServerPlayNetworking.server != null) ServerPlayNetworking.server.execute(() -> ServerPlayNetworking.receive(channel, buf));
	}
	// called on the client thread by ServerPlayNetworking.send
	public static void receive(class_310 client, class_2960 channel, class_2540 buf) {
		PlayChannelHandler h = RECEIVERS.get(channel);
		if (h != null) h.receive(client, HANDLER, buf, ClientPlayNetworking::send);
	}

	@FunctionalInterface
	public interface PlayChannelHandler {
		void receive(class_310 client, class_634 handler, class_2540 buf, PacketSender responseSender);
	}
}
