// Stand-in for Minecraft's CommandManager (class_2170); not the game's code.
package net.minecraft;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.server.MinecraftServer;

/** The server's command dispatcher, with a plain `gamerule <rule> <true|false>` command for the server's game rules. */
public class class_2170 {
    private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();

    /** RegistrationEnvironment */
    public enum class_5364 { INTEGRATED }

    public class_2170(class_5364 environment) {
        LiteralArgumentBuilder<class_2168> gamerule = method_9247("gamerule").requires(s -> s.method_9259(2));
        for (String rule : MinecraftServer.GAME_RULE_DEFAULTS.keySet()) {
            // Each rule takes only true or false; Minecraft's gamerule also reports a rule's value
            // when none is given.
            gamerule.then(method_9247(rule)
                    .then(method_9247("true").executes(ctx -> setRule(ctx, rule, true)))
                    .then(method_9247("false").executes(ctx -> setRule(ctx, rule, false))));
        }
        dispatcher.register(gamerule);
    }

    private static int setRule(CommandContext<class_2168> ctx, String rule, boolean value) {
        ctx.getSource().method_9211().getGameRules().put(rule, value);
        ctx.getSource().method_9226(() -> class_2561.method_43470("Gamerule " + rule + " is now set to: " + value), true);
        return 1;
    }

    public CommandDispatcher<class_2168> method_9235() { return dispatcher; }

    public static LiteralArgumentBuilder<class_2168> method_9247(String name) { return LiteralArgumentBuilder.literal(name); }

    public static <T> RequiredArgumentBuilder<class_2168, T> method_9244(String name, ArgumentType<T> type) {
        return RequiredArgumentBuilder.argument(name, type);
    }

    /** Runs a command line (a leading slash is dropped); a syntax error goes to the source as an error. */
    public int executeWithPrefix(class_2168 source, String command) {
        try {
            return dispatcher.execute(command.startsWith("/") ? command.substring(1) : command, source);
        } catch (CommandSyntaxException e) {
            // Sends only the message; Minecraft also shows the command text up to the error.
            source.method_9213(class_2561.method_43470(e.getMessage()));
            return 0;
        }
    }
}
