// Stand-in for Minecraft's PlayerManager, so the mod runs here.
package net.minecraft;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import net.minecraft.server.MinecraftServer;

public class class_3324 {
	private final MinecraftServer server;
	private final List<class_3222> players = new CopyOnWriteArrayList<>();
	public class_3324(MinecraftServer server) { this.server = server; }
	public List<class_3222> method_14571() { return players; }
	public void add(class_3222 player) { if (!players.contains(player)) players.add(player); }
	public void remove(class_3222 player) { players.remove(player); }
}
