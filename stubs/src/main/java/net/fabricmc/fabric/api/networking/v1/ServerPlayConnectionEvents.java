// Stand-in for Fabric API's ServerPlayConnectionEvents; not Fabric's code.
package net.fabricmc.fabric.api.networking.v1;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_3244;
import net.minecraft.server.MinecraftServer;

public interface ServerPlayConnectionEvents {
    /** Fired when a player's play connection is set up, before JOIN. */
    Event<Init> INIT = EventFactory.createArrayBacked(Init.class,
            listeners -> (handler, server) -> {
                for (Init l : listeners) l.onPlayInit(handler, server);
            });

    Event<Join> JOIN = EventFactory.createArrayBacked(Join.class,
            listeners -> (handler, sender, server) -> {
                for (Join l : listeners) l.onPlayReady(handler, sender, server);
            });

    Event<Disconnect> DISCONNECT = EventFactory.createArrayBacked(Disconnect.class,
            listeners -> (handler, server) -> {
                for (Disconnect l : listeners) l.onPlayDisconnect(handler, server);
            });

    interface Init {
        void onPlayInit(class_3244 handler, MinecraftServer server);
    }

    interface Join {
        void onPlayReady(class_3244 handler, PacketSender sender, MinecraftServer server);
    }

    interface Disconnect {
        void onPlayDisconnect(class_3244 handler, MinecraftServer server);
    }
}
