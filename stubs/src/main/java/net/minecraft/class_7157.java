// Stand-in for Minecraft's CommandRegistryAccess, so the mod runs here.
package net.minecraft;

public class class_7157 {}
