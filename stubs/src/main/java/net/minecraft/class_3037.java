// Stand-in for Minecraft's FeatureConfig, so the mod runs here.
package net.minecraft;

public interface class_3037 {
}
