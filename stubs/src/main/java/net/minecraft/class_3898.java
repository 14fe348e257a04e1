// Stand-in for Minecraft's ThreadedAnvilChunkStorage, so the mod runs here.
package net.minecraft;

// Plain: chunks live in the world's maps; a save does nothing.
public class class_3898 extends class_3977 {
	public class_3898(class_3218 world) { super(world); }
	// mixin target (ThreadedAnvilChunkStorageAccessor @Invoker("save"))
	protected void method_17242(boolean flush) {}
}
