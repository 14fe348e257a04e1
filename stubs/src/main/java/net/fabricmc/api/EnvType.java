// Stand-in for Fabric Loader's EnvType, so the mod runs here.
package net.fabricmc.api;

public enum EnvType { CLIENT, SERVER }
