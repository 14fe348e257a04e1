// Stand-in for Minecraft's MobEntity, so the mod runs here.
package net.minecraft;

public abstract class class_1308 extends class_1309 {
	protected final class_1355 field_6201 = new class_1355(); // goalSelector
	protected final class_1355 field_6185 = new class_1355(); // targetSelector
	protected class_1408 field_6189; // navigation
	protected class_1333 field_6206; // lookControl
	protected class_1335 field_6207; // moveControl
	private class_1413 visibilityCache;
	private class_1309 target;
	private boolean attacking, aiDisabled, persistent;

	protected class_1308(class_1299<? extends class_1308> type, class_1937 world) {
		super(type, world);
		field_6189 = method_5965(world);
		field_6206 = new class_1333(this);
		field_6207 = new class_1335(this);
		visibilityCache = new class_1413(this);
		if (world != null && !world.field_9236) method_5959();
	}

	public static class_5132.class_5133 method_26828() { return class_1309.method_26827().method_26868(class_5134.field_23717, 16.0); } // createMobAttributes
	protected void method_5959() {} // initGoals
	protected class_1408 method_5965(class_1937 world) { return new class_1409(this, world); } // createNavigation
	public class_1408 method_5942() { return field_6189; }
	public class_1333 method_5988() { return field_6206; }
	public class_1335 method_5962() { return field_6207; }
	public class_1413 method_5985() { return visibilityCache; }
	public class_1309 method_5968() { return target; }
	public void method_5980(class_1309 target) { this.target = target; }
	public boolean method_6510() { return attacking; }
	public void method_19540(boolean attacking) { this.attacking = attacking; }
	public void method_5977(boolean disabled) { aiDisabled = disabled; } // setAiDisabled
	public boolean method_5987() { return aiDisabled; }
	public void method_5941(class_7 type, float penalty) {} // setPathfindingPenalty
	public boolean method_17326() { return persistent; } // cannotDespawn
	protected class_3414 method_5994() { return null; } // getAmbientSound
	public void method_5951(class_1297 e, float maxYaw, float maxPitch) { // lookAtEntity
		double dx = e.method_23317() - method_23317(), dz = e.method_23321() - method_23321();
		double dy = e.method_23320() - method_23320();
		method_36456((float) (Math.toDegrees(Math.atan2(dz, dx)) - 90.0));
		method_36457((float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz))));
	}
	public double method_47922(class_1309 target) { return method_5858(target); } // squared distance to attack
	protected void method_5958() {} // mobTick

	// AI: goals (full tick every other tick), navigation, mobTick and controls; none of it runs while the AI is disabled
	protected void method_6023() { // tickNewAi
		if ((field_6012 + method_5628()) % 2 == 0 || field_6012 <= 1) { field_6185.method_6275(); field_6201.method_6275(); }
		else { field_6185.method_33855(false); field_6201.method_33855(false); }
		field_6189.method_6360();
		method_5958();
		field_6207.method_6240();
		field_6206.method_6231();
	}
	@Override
	public void method_6007() {
		super.method_6007();
		// no gravity here: a mob hovering less than a block over a solid block settles onto it
		double y = method_23318(), fy = Math.floor(y);
		if (y > fy && !method_37908().method_8320(class_2338.method_49637(method_23317(), fy - 1, method_23321())).method_26215()) method_5814(method_23317(), fy, method_23321());
		if (!method_37908().field_9236 && !method_29504() && !aiDisabled) method_6023();
	}
	// a living mob plays its ambient sound now and then (heard from the server): the chance grows each tick and starts over below zero after a sound
	private int ambientSoundChance;
	@Override
	public void method_5670() {
		super.method_5670();
		if (!method_37908().field_9236 && method_5805() && field_5974.method_43048(1000) < ambientSoundChance++) {
			ambientSoundChance = -80;
			class_3414 sound = method_5994();
			if (sound != null) method_5783(sound, 1.0F, 1.0F);
		}
	}

	@Override
	protected void method_5652(class_2487 nbt) {
		super.method_5652(nbt);
		nbt.method_10556("NoAI", aiDisabled);
		nbt.method_10556("PersistenceRequired", persistent);
	}
	@Override
	protected void method_5749(class_2487 nbt) {
		super.method_5749(nbt);
		aiDisabled = nbt.method_10577("NoAI");
		persistent = nbt.method_10577("PersistenceRequired");
	}
}
