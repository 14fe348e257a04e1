// Stand-in for Minecraft's DimensionType, so the mod runs here.
package net.minecraft;

public class class_2874 {}
