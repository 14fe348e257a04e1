// Stand-in for Minecraft's ParticleEffect, so the mod runs here.
package net.minecraft;

public interface class_2394 {
}
