// Stand-in for Minecraft's DimensionOptions, so the mod runs here.
package net.minecraft;

public class class_5363 {}
