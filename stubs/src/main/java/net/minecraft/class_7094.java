// Stand-in for Minecraft's AnimationState, so the mod runs here: start age and running time in milliseconds.
package net.minecraft;

import java.util.function.Consumer;

public class class_7094 {
	private long updatedAt = Long.MAX_VALUE;
	private long timeRunning;

	public void method_41322(int age) { updatedAt = age * 1000L / 20L; timeRunning = 0; } // start

	public void method_41325() { updatedAt = Long.MAX_VALUE; } // stop

	public boolean method_41327() { return updatedAt != Long.MAX_VALUE; } // isRunning

	public void method_41323(Consumer<class_7094> consumer) { if (method_41327()) consumer.accept(this); } // run

	public void method_43686(float animationProgress, float speedMultiplier) { // update
		if (!method_41327()) return;
		long now = (long) (animationProgress * 1000.0F / 20.0F);
		timeRunning += (long) ((now - updatedAt) * speedMultiplier);
		updatedAt = now;
	}

	public long method_43687() { return timeRunning; } // getTimeRunning
}
