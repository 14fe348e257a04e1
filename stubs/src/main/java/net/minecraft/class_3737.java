// Stand-in for Minecraft's Waterloggable, so the mod runs here.
package net.minecraft;

public interface class_3737 {
}
