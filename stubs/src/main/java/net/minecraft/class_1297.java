// Stand-in for Minecraft's Entity, so the mod runs here.
package net.minecraft;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import net.minecraft.server.MinecraftServer;

public abstract class class_1297 {
	private static final AtomicInteger NEXT_ID = new AtomicInteger(1);
	protected final class_1299<?> type;
	private class_1937 world;
	private int id = NEXT_ID.getAndIncrement();
	protected UUID uuid = UUID.randomUUID();
	private double x, y, z;
	public double field_6014, field_6036, field_5969; // prevX prevY prevZ
	private float yaw, pitch;
	private class_243 velocity = class_243.field_1353;
	private class_238 box = new class_238(0, 0, 0, 0, 0, 0);
	public int field_6012; // age
	public boolean field_6037; // velocityDirty
	protected final class_5819 field_5974 = class_5819.method_43047();
	protected final class_2945 field_6011;
	private boolean removed;
	private boolean silent;
	private int fireTicks;
	private class_4050 pose = class_4050.field_18076;
	private class_4048 dimensions;
	private float standingEyeHeight;

	public class_1297(class_1299<?> type, class_1937 world) {
		this.type = type;
		this.world = world;
		this.dimensions = type.method_18386();
		this.field_6011 = new class_2945(this);
		this.method_5693();
		this.standingEyeHeight = method_18394(pose, dimensions);
		method_5814(0, 0, 0);
	}

	protected abstract void method_5693(); // initDataTracker
	protected abstract void method_5749(class_2487 nbt); // readCustomDataFromNbt
	protected abstract void method_5652(class_2487 nbt); // writeCustomDataToNbt

	public class_1299<?> method_5864() { return type; }
	public class_1937 method_37908() { return world; }
	public void setWorld(class_1937 world) { this.world = world; }
	public MinecraftServer method_5682() { return world.method_8503(); }
	public int method_5628() { return id; }
	public void method_5838(int id) { this.id = id; }
	public UUID method_5667() { return uuid; }
	public void method_5826(UUID uuid) { this.uuid = uuid; }
	/**
	 * Always false here; Minecraft checks the tracked custom name.
	 */
	public boolean method_16914() { return false; } // hasCustomName
	/**
	 * The tick delta is ignored here, while Minecraft interpolates between the previous and
	 * current position.
	 */
	public class_243 method_5836(float tickDelta) { return method_33571(); } // getCameraPosVec
	public class_2561 method_5477() { return class_2561.method_43470(type.method_5882()); }
	public class_2945 method_5841() { return field_6011; }
	public void method_5674(class_2940<?> data) {} // onTrackedDataSet
	public class_5819 method_6051() { return field_5974; }

	// position and rotation
	public double method_23317() { return x; }
	public double method_23318() { return y; }
	public double method_23321() { return z; }
	public double method_23320() { return y + standingEyeHeight; }
	public double method_23323(double heightScale) { return y + dimensions.field_18068 * heightScale; }
	public class_243 method_19538() { return new class_243(x, y, z); }
	public class_243 method_33571() { return new class_243(x, method_23320(), z); }
	public class_2338 method_24515() { return class_2338.method_49637(x, y, z); }
	public int method_31477() { return (int) Math.floor(x); }
	public int method_31478() { return (int) Math.floor(y); }
	public int method_31479() { return (int) Math.floor(z); }
	public void method_5814(double x, double y, double z) {
		this.x = x; this.y = y; this.z = z;
		float w = dimensions.field_18067 / 2;
		box = new class_238(x - w, y, z - w, x + w, y + dimensions.field_18068, z + w);
	}
	public void method_5808(double x, double y, double z, float yaw, float pitch) { // refreshPositionAndAngles
		field_6014 = x; field_6036 = y; field_5969 = z;
		method_5814(x, y, z); this.yaw = yaw; this.pitch = pitch;
	}
	public void method_29495(class_243 pos) { method_5808(pos.field_1352, pos.field_1351, pos.field_1350, yaw, pitch); } // refreshPositionAfterTeleport
	public void method_20620(double x, double y, double z) { method_5808(x, y, z, yaw, pitch); } // requestTeleport
	public float method_36454() { return yaw; }
	public float method_36455() { return pitch; }
	public void method_36456(float yaw) { this.yaw = yaw; }
	public void method_36457(float pitch) { this.pitch = pitch; }
	public float method_5791() { return yaw; } // head yaw
	/**
	 * The tick delta is ignored here, while Minecraft interpolates pitch and yaw.
	 */
	public class_243 method_5828(float tickDelta) { return method_5631(pitch, yaw); }
	public class_243 method_5720() { return method_5828(1.0F); }
	protected final class_243 method_5631(float pitch, float yaw) {
		double p = Math.toRadians(pitch), w = Math.toRadians(-yaw);
		return new class_243(Math.sin(w) * Math.cos(p), -Math.sin(p), Math.cos(w) * Math.cos(p));
	}
	public class_238 method_5829() { return box; }
	public float method_17681() { return dimensions.field_18067; }
	public class_4050 method_18376() { return pose; }
	protected float method_18394(class_4050 pose, class_4048 dimensions) { return dimensions.field_18068 * 0.85F; }
	/**
	 * Does nothing here; Minecraft stores the step height used when moving.
	 */
	public void method_49477(float stepHeight) {} // setStepHeight

	// distances
	public double method_5649(double x, double y, double z) { double a = this.x - x, b = this.y - y, c = this.z - z; return a * a + b * b + c * c; }
	public double method_5858(class_1297 e) { return method_5649(e.x, e.y, e.z); }
	public float method_5739(class_1297 e) { return (float) Math.sqrt(method_5858(e)); }

	// velocity
	public class_243 method_18798() { return velocity; }
	public void method_18799(class_243 v) { velocity = v; }
	public void method_18800(double x, double y, double z) { velocity = new class_243(x, y, z); }
	public void method_5762(double x, double y, double z) { velocity = velocity.method_1031(x, y, z); field_6037 = true; }

	// state
	public boolean method_5805() { return !removed; }
	public boolean method_31481() { return removed; }
	public void method_31472() { removed = true; world.removeEntity(this); } // discard
	public boolean method_5809() { return fireTicks > 0; }
	public void method_20803(int ticks) { fireTicks = ticks; } // setFireTicks
	public boolean method_5701() { return silent; }
	public boolean method_5765() { return false; } // hasVehicle
	public boolean method_5821(class_1297 e) { return false; } // hasPassengerDeep
	public boolean method_5715() { return false; } // isSneaking
	/**
	 * Looks up the fluid on each call, while Minecraft reads a flag that its tick updates.
	 */
	public boolean method_5799() { return !world.method_8320(method_24515()).method_26227().method_15769(); } // isTouchingWater
	public boolean method_7325() { return false; } // isSpectator
	public class_3419 method_5634() { return class_3419.field_15254; } // sound category: neutral
	public void method_5783(class_3414 sound, float volume, float pitch) {
		if (!silent) world.method_43128(null, x, y, z, sound, method_5634(), volume, pitch);
	}
	public void method_43496(class_2561 message) {} // sendMessage
	public boolean method_5643(class_1282 source, float amount) { return false; } // damage
	public class_8109 method_48923() { return world.method_48963(); }
	public void method_31471(class_2604 packet) { // onSpawnPacket
		method_5808(packet.x, packet.y, packet.z, packet.yaw, packet.pitch);
		method_5838(packet.id);
		method_5826(packet.uuid);
	}
	public class_2604 method_18002() { return new class_2604(this); } // createSpawnPacket
	public void method_5775(class_1799 stack) {} // dropStack

	// moves to another world; the same instance is kept
	public class_1297 method_5731(class_3218 destination) {
		// Minecraft instead copies the entity into a new instance in the destination world and
		// removes this one.
		world.removeEntity(this);
		removed = false;
		world = destination;
		destination.method_8649(this);
		return this;
	}

	// tick: moves by velocity and touches the blocks the box overlaps
	public void method_5773() { method_5670(); }
	public void method_5670() { // baseTick
		field_6014 = x; field_6036 = y; field_5969 = z;
		field_6012++;
		if (fireTicks > 0) fireTicks--;
		// Velocity moves the box with no collision here, while Minecraft's base tick moves nothing
		// and subclasses move with collision checks.
		if (velocity.method_1027() > 0) method_5814(x + velocity.field_1352, y + velocity.field_1351, z + velocity.field_1350);
		method_5852();
	}
	protected void method_5852() { // checkBlockCollision
		class_238 b = box;
		// Box edges count as overlap here, so a box ending at x = 3.0 touches block x = 3;
		// Minecraft shrinks the box slightly first, so it does not.
		for (int bx = (int) Math.floor(b.field_1323); bx <= (int) Math.floor(b.field_1320); bx++)
			for (int by = (int) Math.floor(b.field_1322); by <= (int) Math.floor(b.field_1325); by++)
				for (int bz = (int) Math.floor(b.field_1321); bz <= (int) Math.floor(b.field_1324); bz++) {
					if (removed) return;
					class_2338 p = new class_2338(bx, by, bz);
					world.method_8320(p).method_26178(world, p, this);
				}
	}

	// NBT
	public class_2487 method_5647(class_2487 nbt) { // writeNbt
		// Keys differ from Minecraft, which saves Pos, Motion and Rotation lists; velocity is not
		// saved here.
		nbt.method_10549("X", x); nbt.method_10549("Y", y); nbt.method_10549("Z", z);
		nbt.method_10548("Yaw", yaw); nbt.method_10548("Pitch", pitch);
		nbt.method_25927("UUID", uuid);
		nbt.method_10569("Age", field_6012);
		nbt.method_10569("Fire", fireTicks);
		method_5652(nbt);
		return nbt;
	}
	public void method_5651(class_2487 nbt) { // readNbt
		method_5808(nbt.method_10574("X"), nbt.method_10574("Y"), nbt.method_10574("Z"), nbt.method_10583("Yaw"), nbt.method_10583("Pitch"));
		if (nbt.method_25928("UUID")) uuid = nbt.method_25926("UUID");
		field_6012 = nbt.method_10550("Age");
		fireTicks = nbt.method_10550("Fire");
		method_5749(nbt);
	}
}
