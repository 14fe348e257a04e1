// Stand-in for Minecraft's ThreadedAnvilChunkStorage, so the mod runs here.
package net.minecraft;

// Plain: chunks live in the world's maps; a save is only counted.
public class class_3898 {
	private final class_3218 world;
	public int saves;
	public class_3898(class_3218 world) { this.world = world; }
	// mixin target (ThreadedAnvilChunkStorageAccessor @Invoker("save"))
	protected void method_17242(boolean flush) { saves++; }
}
