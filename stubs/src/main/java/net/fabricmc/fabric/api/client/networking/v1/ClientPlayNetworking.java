// Stand-in for Fabric API's ClientPlayNetworking; not Fabric's code.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.impl.networking.Loopback;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_634;

public final class ClientPlayNetworking {
    /** False when the channel already has one. */
    public static boolean registerGlobalReceiver(class_2960 channel, PlayChannelHandler handler) {
        return Loopback.CLIENT_RECEIVERS.putIfAbsent(channel, handler) == null;
    }

    /** To the server as the client's player; nothing when not in a game. */
    public static void send(class_2960 channel, class_2540 buf) {
        // Fabric API throws IllegalStateException when there is no game to send to.
        Loopback.toServer(channel, buf);
    }

    public interface PlayChannelHandler {
        void receive(class_310 client, class_634 handler, class_2540 buf, PacketSender responseSender);
    }
}
