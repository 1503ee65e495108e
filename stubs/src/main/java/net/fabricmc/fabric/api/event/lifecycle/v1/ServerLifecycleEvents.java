// Stand-in for Fabric API's ServerLifecycleEvents; not Fabric's code.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.server.MinecraftServer;

public interface ServerLifecycleEvents {
    Event<ServerStarting> SERVER_STARTING = EventFactory.createArrayBacked(ServerStarting.class,
            listeners -> server -> {
                for (ServerStarting l : listeners) l.onServerStarting(server);
            });

    interface ServerStarting {
        void onServerStarting(MinecraftServer server);
    }
}
