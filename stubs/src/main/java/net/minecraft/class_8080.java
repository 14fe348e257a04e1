// Stand-in for Minecraft's LimbAnimator, so the mod runs here.
package net.minecraft;

public class class_8080 {
	private float speed, pos;
	public void method_48568(float targetSpeed, float multiplier) { speed += (targetSpeed - speed) * multiplier; pos += speed; } // updateLimbs
	public float method_48572(float tickDelta) { return pos - speed * (1 - tickDelta); } // getPos(tickDelta)
	public float method_48570(float tickDelta) { return speed; } // getSpeed(tickDelta)
}
