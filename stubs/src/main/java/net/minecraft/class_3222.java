// Stand-in for Minecraft's ServerPlayerEntity (class_3222); not the game's code.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;

/** A player on the server: game mode, connection, the messages it receives and teleports between worlds. */
public class class_3222 extends class_1657 {
    private final MinecraftServer server;
    public class_3244 field_13987;  // networkHandler
    private class_1934 gameMode = class_1934.field_9215;
    private final List<Message> messages = new ArrayList<>();

    /** A message the player received, in chat or in the overlay above the hotbar. */
    public record Message(class_2561 text, boolean overlay) {
        @Override
        public String toString() { return (overlay ? "[overlay] " : "[chat] ") + text.getString(); }
    }

    public class_3222(MinecraftServer server, class_3218 world, String name, UUID uuid) {
        super(world, name, uuid);
        this.server = server;
    }

    @Override
    public MinecraftServer method_5682() { return server; }

    public List<Message> getMessages() { return messages; }

    /** Whether the player's permission level (4 for an operator, else 0) is at least the level. */
    public boolean method_5687(int level) { return server.method_3760().getPermissionLevel(this) >= level; }

    @Override
    public void method_7353(class_2561 message, boolean overlay) { messages.add(new Message(message, overlay)); }

    public class_1934 getGameMode() { return gameMode; }

    @Override
    public boolean method_7337() { return gameMode == class_1934.field_9220; }

    @Override
    public boolean method_7325() { return gameMode == class_1934.field_9219; }

    /** Sets the game mode and the abilities that go with it; false when it was that mode already. */
    public boolean method_7336(class_1934 mode) {
        if (mode == gameMode) return false;
        gameMode = mode;
        class_1656 a = method_31549();
        a.field_7477 = mode == class_1934.field_9220;
        a.field_7480 = a.field_7478 = mode == class_1934.field_9220 || mode == class_1934.field_9219;
        a.field_7479 = mode == class_1934.field_9219 || a.field_7479 && a.field_7478;
        method_7355();
        // Here the client's mode is set directly, and only when a client player exists; the game
        // sends a game state packet instead.
        field_13987.method_14364(h -> { if (h.getClient().field_1724 != null) h.getClient().field_1724.gameMode = mode; });
        return true;
    }

    /** Tells the client the current abilities. */
    @Override
    public void method_7355() {
        class_1656 copy = new class_1656();
        copy.copyFrom(method_31549());
        if (field_13987 != null) field_13987.method_14364(h -> { if (h.getClient().field_1724 != null) h.getClient().field_1724.method_31549().copyFrom(copy); });
    }

    /** Moves the player to a position in a world, leaving the old world when it is another one. */
    public void method_14251(class_3218 target, double x, double y, double z, float yaw, float pitch) {
        if (target != method_37908()) {
            method_37908().getEntities().remove(this);
            target.method_8649(this);
        }
        // No position packet goes to the client here, unlike the game's teleport.
        method_23327(x, y, z);
        setRotation(yaw, pitch);
    }
}
