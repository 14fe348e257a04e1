// Stand-in for Fabric Loader's ModInitializer, so the mod runs here.
package net.fabricmc.api;

@FunctionalInterface
public interface ModInitializer {
	void onInitialize();
}
