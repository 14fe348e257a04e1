// Stand-in for Minecraft's IntegratedServer, so the mod runs here: the server the client runs in its own process.
package net.minecraft;

import java.nio.file.Path;
import net.minecraft.server.MinecraftServer;

public class class_1132 extends MinecraftServer {
	public class_1132(Path saveDir) { super(saveDir); }
}
