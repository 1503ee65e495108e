// Stand-in for Fabric API's ServerPlayerEvents; not Fabric's code.
package net.fabricmc.fabric.api.entity.event.v1;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_3222;

public interface ServerPlayerEvents {
    /** A new player entity replaces the old one; alive: returning from the End. */
    Event<CopyFrom> COPY_FROM = EventFactory.createArrayBacked(CopyFrom.class,
            listeners -> (oldPlayer, newPlayer, alive) -> {
                for (CopyFrom l : listeners) l.copyFromPlayer(oldPlayer, newPlayer, alive);
            });

    Event<AfterRespawn> AFTER_RESPAWN = EventFactory.createArrayBacked(AfterRespawn.class,
            listeners -> (oldPlayer, newPlayer, alive) -> {
                for (AfterRespawn l : listeners) l.afterRespawn(oldPlayer, newPlayer, alive);
            });

    interface CopyFrom {
        void copyFromPlayer(class_3222 oldPlayer, class_3222 newPlayer, boolean alive);
    }

    interface AfterRespawn {
        void afterRespawn(class_3222 oldPlayer, class_3222 newPlayer, boolean alive);
    }
}
