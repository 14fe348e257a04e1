// Stand-in for Minecraft's ItemConvertible, so the mod runs here.
package net.minecraft;

public interface class_1935 {
	class_1792 method_8389(); // asItem
}
