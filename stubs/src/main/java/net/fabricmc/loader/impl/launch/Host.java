// Stand-in for the game as Fabric Loader starts it (server, client and one player); not the game's or Fabric Loader's code.
package net.fabricmc.loader.impl.launch;

import dev.onyxstudios.cca.api.v3.entity.EntityComponentInitializer;
import dev.onyxstudios.cca.internal.StandInEntityComponents;
import java.util.function.Consumer;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.impl.networking.Loopback;
import net.minecraft.class_2168;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/**
 * The game with the mods loaded: a client with a 960 x 540 scaled window, the mods' entrypoints
 * (cardinal-components, main, client), and a started server. One per JVM, as the mods' registrations are.
 */
public final class Host {
    private static Host instance;
    public final class_310 client = new class_310(960, 540);
    public final MinecraftServer server = new MinecraftServer();
    private Consumer<String> out = line -> {};

    private Host() {
        for (EntityComponentInitializer init : Entrypoints.get("cardinal-components", EntityComponentInitializer.class)) {
            init.registerEntityComponentFactories(StandInEntityComponents.registry());
        }
        Entrypoints.get("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        Entrypoints.get("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
        Loopback.client = client;
        Loopback.server = server;
        server.start();
    }

    /** Starts the game once; later calls give the same one. Mixin must be booted before. */
    public static synchronized Host get() {
        if (instance == null) instance = new Host();
        return instance;
    }

    /** Where printed lines go (messages, feedback, errors). */
    public void setOutput(Consumer<String> out) { this.out = out; }

    /** Runs a command line as the player, at the player's permission level. */
    public int command(class_3222 player, String line) {
        return server.method_3734().executeWithPrefix(class_2168.of(player), line);
    }
}
