// Stand-in for Minecraft's ServerPlayerEntity, so the mod runs here.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
	public final MinecraftServer field_13995; // server
	public class_3244 field_13987 = new class_3244(); // networkHandler

	public class_3222(MinecraftServer server, class_3218 world, String name) {
		super(world, name);
		this.field_13995 = server;
	}

	@Override public MinecraftServer method_5682() { return field_13995; }
	public class_3218 method_51469() { return (class_3218) method_37908(); } // getServerWorld

	// teleport: within a world just moves; otherwise leaves the old world's entity list and joins the target's
	public void method_14251(class_3218 target, double x, double y, double z, float yaw, float pitch) {
		if (target == method_37908()) { method_5808(x, y, z, yaw, pitch); field_13987.method_14372(); return; }
		method_37908().removeEntity(this);
		setWorld(target);
		method_5808(x, y, z, yaw, pitch);
		target.method_8649(this);
		field_13987.method_14372();
	}
	@Override
	public class_1297 method_5731(class_3218 destination) {
		method_14251(destination, method_23317(), method_23318(), method_23321(), method_36454(), method_36455());
		return this;
	}
}
