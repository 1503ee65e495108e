// Stand-in for Minecraft's EntityArgumentType (class_2186); not the game's code.
package net.minecraft;

import java.util.concurrent.CompletableFuture;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

/** One player, by name or @s; parsed as the text and looked up when the command runs. */
public class class_2186 implements ArgumentType<String> {
    private static final SimpleCommandExceptionType NOT_FOUND = new SimpleCommandExceptionType(new LiteralMessage("No player was found"));

    public static class_2186 method_9305() { return new class_2186(); }

    @Override
    public String parse(StringReader reader) throws CommandSyntaxException {
        // Any @ text is kept as typed, and only @s is resolved when the command runs, so @p or @a
        // ends in "No player was found", unlike Minecraft, which parses and resolves every
        // selector.
        if (reader.canRead() && reader.peek() == '@') {
            reader.skip();
            return "@" + reader.readUnquotedString();
        }
        String name = reader.readUnquotedString();
        if (name.isEmpty()) throw new SimpleCommandExceptionType(new LiteralMessage("Expected a player")).create();
        return name;
    }

    public static class_3222 method_9315(CommandContext<class_2168> ctx, String name) throws CommandSyntaxException {
        String selector = ctx.getArgument(name, String.class);
        if (selector.equals("@s")) return ctx.getSource().method_9207();
        class_3222 player = ctx.getSource().method_9211().method_3760().method_14566(selector);
        if (player == null) throw NOT_FOUND.create();
        return player;
    }

    @Override
    public <S> CompletableFuture<Suggestions> listSuggestions(CommandContext<S> ctx, SuggestionsBuilder builder) {
        if (ctx.getSource() instanceof class_2168 source) {
            for (class_3222 p : source.method_9211().method_3760().method_14571()) {
                String n = p.method_5477().getString();
                if (n.startsWith(builder.getRemaining())) builder.suggest(n);
            }
        }
        return builder.buildFuture();
    }
}
