// Stand-in for Minecraft's EntitySpawnS2CPacket, so the mod runs here.
package net.minecraft;

import java.util.UUID;

public class class_2604 {
	public final int id;
	public final UUID uuid;
	public final double x, y, z;
	public final float yaw, pitch;
	public class_2604(class_1297 e) {
		id = e.method_5628(); uuid = e.method_5667();
		x = e.method_23317(); y = e.method_23318(); z = e.method_23321(); yaw = e.method_36454(); pitch = e.method_36455();
	}
}
