// Stand-in for Minecraft's ServerCommandSource (class_2168); not the game's code.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import net.minecraft.server.MinecraftServer;

/** Who runs a command: a player or the console, with a permission level; feedback and errors go back to it. */
public class class_2168 {
    private final MinecraftServer server;
    private final class_3222 player;
    private final int level;
    /** What the console receives. */
    public final List<class_2561> output = new ArrayList<>();

    public class_2168(MinecraftServer server, class_3222 player, int level) {
        this.server = server;
        this.player = player;
        this.level = level;
    }

    /** A player's own source, at the player's permission level. */
    public static class_2168 of(class_3222 player) {
        MinecraftServer server = player.method_5682();
        return new class_2168(server, player, server.method_3760().getPermissionLevel(player));
    }

    public boolean method_9259(int level) { return this.level >= level; }

    public MinecraftServer method_9211() { return server; }

    public class_3222 method_9207() throws CommandSyntaxException {
        if (player == null) throw new SimpleCommandExceptionType(new LiteralMessage("A player is required to run this command here")).create();
        return player;
    }

    /**
     * Ignores broadcastToOps; Minecraft may also tell other operators when it is true.
     */
    public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) { send(feedback.get()); }

    /**
     * Keeps only the error's string, in red; Minecraft shows the text itself with its styles.
     */
    public void method_9213(class_2561 error) { send(class_2561.method_43470(error.getString()).method_27692(class_124.field_1061)); }

    private void send(class_2561 text) {
        if (player != null) player.method_7353(text, false);
        else output.add(text);
    }
}
