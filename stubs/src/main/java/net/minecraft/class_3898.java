// Stand-in for Minecraft's ThreadedAnvilChunkStorage, so the mod runs here.
package net.minecraft;

// Plain: chunks live in the world's maps; a save does nothing.
public class class_3898 {
	// mixin target (ThreadedAnvilChunkStorageAccessor @Invoker("save"))
	protected void method_17242(boolean flush) {}
}
