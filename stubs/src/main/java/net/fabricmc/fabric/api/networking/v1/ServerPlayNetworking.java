// Stand-in for Fabric API's ServerPlayNetworking; not Fabric's code.
package net.fabricmc.fabric.api.networking.v1;

import net.fabricmc.fabric.impl.networking.Loopback;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.server.MinecraftServer;

public final class ServerPlayNetworking {
    /** False when the channel already has one. */
    public static boolean registerGlobalReceiver(class_2960 channel, PlayChannelHandler handler) {
        return Loopback.SERVER_RECEIVERS.putIfAbsent(channel, handler) == null;
    }

    /** To the client if its player is this player, else nothing. */
    public static void send(class_3222 player, class_2960 channel, class_2540 buf) {
        // Drops the packet unless the in-process client is this player; Fabric API sends over the
        // player's own connection.
        Loopback.toClient(player, channel, buf);
    }

    public interface PlayChannelHandler {
        void receive(MinecraftServer server, class_3222 player, class_3244 handler, class_2540 buf,
                PacketSender responseSender);
    }
}
