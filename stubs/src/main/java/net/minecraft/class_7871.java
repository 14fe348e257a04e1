// Stand-in for Minecraft's RegistryEntryLookup, so the mod runs here.
package net.minecraft;

public interface class_7871<T> {}
