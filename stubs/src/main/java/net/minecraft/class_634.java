// Stand-in for Minecraft's ClientPlayNetworkHandler, so the mod runs here.
package net.minecraft;

public class class_634 {}
