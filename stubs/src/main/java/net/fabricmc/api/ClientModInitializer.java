// Stand-in for Fabric Loader's ClientModInitializer; not Fabric's code.
package net.fabricmc.api;

/** Entrypoint "client": run once when the client starts. */
public interface ClientModInitializer {
    void onInitializeClient();
}
