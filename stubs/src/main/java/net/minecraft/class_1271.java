// Stand-in for Minecraft's TypedActionResult, so the mod runs here.
package net.minecraft;

public class class_1271<T> {
	private final T value;
	public class_1271(class_1269 result, T value) { this.value = value; }
	public T method_5466() { return value; }
	public static <T> class_1271<T> method_22427(T value) { return new class_1271<>(class_1269.field_5812, value); } // success
	public static <T> class_1271<T> method_22430(T value) { return new class_1271<>(class_1269.field_5811, value); } // pass
}
