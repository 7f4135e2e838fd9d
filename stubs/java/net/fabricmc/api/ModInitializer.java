/* Stand-in for Fabric Loader's ModInitializer: the mod's common entry point. */
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
