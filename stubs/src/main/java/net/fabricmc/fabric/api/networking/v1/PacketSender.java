// Stand-in for Fabric API's PacketSender, so the mod runs here.
package net.fabricmc.fabric.api.networking.v1;

import net.minecraft.class_2540;
import net.minecraft.class_2960;

@FunctionalInterface
public interface PacketSender {
	void sendPacket(class_2960 channel, class_2540 buf);
}
