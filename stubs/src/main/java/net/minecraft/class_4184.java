// Stand-in for Minecraft's Camera, so the mod runs here: placed at the focused entity's eyes, or behind them in third person.
package net.minecraft;

public class class_4184 {
	private class_1297 focusedEntity;
	private class_243 pos = class_243.field_1353;
	private float yaw, pitch;

	public void method_19321(class_1922 area, class_1297 focusedEntity, boolean thirdPerson, boolean inverseView, float tickDelta) { // update
		this.focusedEntity = focusedEntity;
		this.yaw = focusedEntity.method_36454();
		this.pitch = focusedEntity.method_36455();
		this.pos = focusedEntity.method_5836(tickDelta);
		if (thirdPerson) this.pos = this.pos.method_1020(focusedEntity.method_5828(tickDelta).method_1021(4.0)); // 4 blocks behind, nothing clips it
	}

	public class_243 method_19326() { return pos; } // getPos
	public class_1297 method_19331() { return focusedEntity; } // getFocusedEntity
	public float method_19330() { return yaw; } // getYaw
	public float method_19329() { return pitch; } // getPitch
}
