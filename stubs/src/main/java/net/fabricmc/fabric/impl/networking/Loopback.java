// Stand-in for the connection between Minecraft's server and client; not Fabric's or the game's code.
package net.fabricmc.fabric.impl.networking;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_634;
import net.minecraft.server.MinecraftServer;

/** In-process connection of the one server and client the host sets; receivers read their own copy. */
public final class Loopback {
    public static MinecraftServer server;
    public static class_310 client;
    /** Made for the current client when the host sets none. */
    public static class_634 clientHandler;
    /** Every delivery in order: "S2C id" (to the client) or "C2S id". */
    public static final List<String> log = new ArrayList<>();
    public static final Map<class_2960, ServerPlayNetworking.PlayChannelHandler> SERVER_RECEIVERS = new HashMap<>();
    public static final Map<class_2960, ClientPlayNetworking.PlayChannelHandler> CLIENT_RECEIVERS = new HashMap<>();

    public static boolean clientIs(class_3222 player) {
        return client != null && client.field_1724 != null
                && client.field_1724.method_5667().equals(player.method_5667());
    }

    /** The current client's connection handler, made when the host set none. */
    public static class_634 clientHandler() {
        if (clientHandler == null || clientHandler.getClient() != client) clientHandler = new class_634(client);
        return clientHandler;
    }

    public static void toClient(class_3222 player, class_2960 channel, class_2540 buf) {
        ClientPlayNetworking.PlayChannelHandler receiver = CLIENT_RECEIVERS.get(channel);
        if (receiver == null || !clientIs(player)) return;
        log.add("S2C " + channel);
        // The receiver runs at once on the calling thread with its own copy of the buffer; Fabric
        // API hands play packets to receivers on the network thread after they cross the
        // connection.
        receiver.receive(client, clientHandler(), buf.copy(), Loopback::toServer);
    }

    public static void toServer(class_2960 channel, class_2540 buf) {
        ServerPlayNetworking.PlayChannelHandler receiver = SERVER_RECEIVERS.get(channel);
        if (receiver == null || server == null || client == null || client.field_1724 == null) return;
        class_3222 player = server.method_3760().method_14602(client.field_1724.method_5667());
        if (player == null) return;
        log.add("C2S " + channel);
        receiver.receive(server, player, player.field_13987, buf.copy(), (c, b) -> toClient(player, c, b));
    }
}
