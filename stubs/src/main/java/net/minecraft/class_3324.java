// Stand-in for Minecraft's PlayerManager (class_3324); not the game's code.
package net.minecraft;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.server.MinecraftServer;

/** The players online: joining, leaving, respawning, and who is an operator. */
public class class_3324 {
    private final MinecraftServer server;
    private final List<class_3222> players = new ArrayList<>();
    private final Set<String> operators = new HashSet<>();
    /** The players who left, as they were then (what the game saves of them), by UUID. */
    private final Map<UUID, class_3222> saved = new HashMap<>();

    public class_3324(MinecraftServer server) { this.server = server; }

    public List<class_3222> method_14571() { return players; }

    public class_3222 method_14602(UUID uuid) {
        return players.stream().filter(p -> p.method_5667().equals(uuid)).findFirst().orElse(null);
    }

    public class_3222 method_14566(String name) {
        return players.stream().filter(p -> p.method_5477().getString().equals(name)).findFirst().orElse(null);
    }

    public void addToOperators(String name) { operators.add(name); }

    public void removeFromOperators(String name) { operators.remove(name); }

    /**
     * Operators are kept by name here, all at level 4; the game keeps them by profile, each with
     * its own level.
     */
    public int getPermissionLevel(class_3222 player) { return operators.contains(player.method_5477().getString()) ? 4 : 0; }

    /**
     * A new player entity (offline-mode UUID from the name) with its connection: at the overworld spawn,
     * or, for a player who left before, loaded with what was saved then. A player already online with
     * that UUID is disconnected first.
     */
    public class_3222 createPlayer(String name) {
        UUID uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        class_3222 online = method_14602(uuid);
        if (online != null) method_14611(online);
        class_3222 left = saved.remove(uuid);
        class_3218 world = left == null ? server.method_30002() : (class_3218) left.method_37908();
        class_3222 player = new class_3222(server, world, name, uuid);
        if (left == null) {
            player.method_23327(0.5, world.getGroundTop() + 1, 0.5);
            player.method_24830(true);
        } else {
            player.loadFrom(left);
        }
        new class_3244(player);
        return player;
    }

    /** The player enters the world: INIT, then JOIN. */
    public void method_14570(class_3222 player) {
        players.add(player);
        player.method_37908().method_8649(player);
        ServerPlayConnectionEvents.INIT.invoker().onPlayInit(player.field_13987, server);
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(player.field_13987,
                (channel, buf) -> ServerPlayNetworking.send(player, channel, buf), server);
    }

    /** The player leaves: DISCONNECT, then the entity is saved and leaves the world. */
    public void method_14611(class_3222 player) {
        ServerPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(player.field_13987, server);
        saved.put(player.method_5667(), player);
        players.remove(player);
        player.method_37908().getEntities().remove(player);
    }

    /** A new entity for the player at the overworld spawn, on the same connection: COPY_FROM, then AFTER_RESPAWN. */
    public class_3222 method_14556(class_3222 old, boolean alive) {
        players.remove(old);
        old.method_37908().getEntities().remove(old);
        class_3222 player = new class_3222(server, server.method_30002(), old.method_5477().getString(), old.method_5667());
        // Always the overworld column at 0.5, 0.5 above the ground here; the game uses the
        // player's bed or anchor spawn point when there is one.
        player.method_23327(0.5, server.method_30002().getGroundTop() + 1, 0.5);
        player.method_24830(true);
        player.field_13987 = old.field_13987;
        player.field_13987.field_14140 = player;
        players.add(player);
        player.method_37908().method_8649(player);
        // The game first copies inventory, experience and other state from the old entity; here
        // only COPY_FROM listeners copy anything.
        ServerPlayerEvents.COPY_FROM.invoker().copyFromPlayer(old, player, alive);
        ServerPlayerEvents.AFTER_RESPAWN.invoker().afterRespawn(old, player, alive);
        return player;
    }
}
