// Stand-in for Minecraft's ServerPlayNetworkHandler (class_3244); not the game's code.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.impl.networking.Loopback;

/** A player's connection on the server: records every packet sent and hands it to the joined client. */
public class class_3244 {
    public class_3222 field_14140;  // player
    private final List<class_2596> sent = new ArrayList<>();

    public class_3244(class_3222 player) {
        this.field_14140 = player;
        player.field_13987 = this;
    }

    public class_3222 method_32311() { return field_14140; }

    public List<class_2596> getSentPackets() { return sent; }

    public void method_14364(class_2596 packet) {
        sent.add(packet);
        // Applied to the client at once here rather than sent over a network.
        if (Loopback.clientIs(field_14140)) packet.method_11054(Loopback.clientHandler());
    }
}
