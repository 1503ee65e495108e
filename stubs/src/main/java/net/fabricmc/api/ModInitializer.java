// Stand-in for Fabric Loader's ModInitializer; not Fabric's code.
package net.fabricmc.api;

/** Entrypoint "main": run once on both sides when the game starts. */
public interface ModInitializer {
    void onInitialize();
}
