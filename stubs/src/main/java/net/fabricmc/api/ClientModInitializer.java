// Stand-in for Fabric Loader's ClientModInitializer, so the mod runs here.
package net.fabricmc.api;

@FunctionalInterface
public interface ClientModInitializer {
	void onInitializeClient();
}
