// Stand-in for Minecraft's LootContextParameterSet, so the mod runs here.
package net.minecraft;

public class class_8567 {
	// Builder: the parameters are not kept (the stand-in's drops do not read them)
	public static class class_8568 {
		public class_8568(class_3218 world) {}
		public <T> class_8568 method_51874(class_169<T> p, T value) { return this; } // add
		public <T> class_8568 method_51877(class_169<T> p, T value) { return this; } // addOptional
	}
}
