// Stand-in for Minecraft's DynamicRegistryManager, so the mod runs here.
package net.minecraft;

// Every world shares the global registries of class_7923 (structures etc. are created there on first use).
public class class_5455 {
	public static final class_5455 INSTANCE = new class_5455();
	public <E> class_2378<E> method_30530(class_5321<? extends class_2378<? extends E>> key) {
		@SuppressWarnings("unchecked") class_5321<class_2378<E>> k = (class_5321<class_2378<E>>) (Object) key;
		return class_7923.byKey(k);
	}
}
