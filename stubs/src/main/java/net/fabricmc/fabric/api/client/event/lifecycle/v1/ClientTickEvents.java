// Stand-in for Fabric API's ClientTickEvents; not Fabric's code.
package net.fabricmc.fabric.api.client.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_310;

public interface ClientTickEvents {
    Event<EndTick> END_CLIENT_TICK = EventFactory.createArrayBacked(EndTick.class,
            listeners -> client -> {
                for (EndTick l : listeners) l.onEndTick(client);
            });

    interface EndTick {
        void onEndTick(class_310 client);
    }
}
