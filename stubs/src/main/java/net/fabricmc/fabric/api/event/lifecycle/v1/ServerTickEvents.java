// Stand-in for Fabric API's ServerTickEvents; not Fabric's code.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.server.MinecraftServer;

public interface ServerTickEvents {
    /**
     * Only the end-of-server-tick event is declared here; Fabric API also has start-of-tick events
     * and per-world tick events.
     */
    Event<EndTick> END_SERVER_TICK = EventFactory.createArrayBacked(EndTick.class,
            listeners -> server -> {
                for (EndTick l : listeners) l.onEndTick(server);
            });

    interface EndTick {
        void onEndTick(MinecraftServer server);
    }
}
