// Stand-in for Minecraft's ClientWorld, so the mod runs here: a client view sharing a server world's blocks, block entities and entities.
package net.minecraft;

public class class_638 extends class_1937 {
	public final class_3218 serverWorld;
	private final class_5294 effects = new class_5294.class_5297();

	public class_638(class_3218 serverWorld) {
		super(serverWorld);
		this.serverWorld = serverWorld;
	}

	public class_5294 method_28103() { return effects; } // getDimensionEffects (DimensionEffectsMixin)

	public Iterable<class_1297> method_18112() { return allEntities(); } // getEntities
}
