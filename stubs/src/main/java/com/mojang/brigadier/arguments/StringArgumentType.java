// Stand-in for Brigadier's StringArgumentType; not Mojang's code.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;

/** A single unquoted word, or all the rest of the input. */
public class StringArgumentType implements ArgumentType<String> {
    private final boolean greedy;

    private StringArgumentType(boolean greedy) {
        this.greedy = greedy;
    }

    public static StringArgumentType word() {
        return new StringArgumentType(false);
    }

    /** The rest of the input, spaces included. */
    public static StringArgumentType greedyString() {
        return new StringArgumentType(true);
    }

    public static String getString(CommandContext<?> context, String name) {
        return context.getArgument(name, String.class);
    }

    @Override
    public String parse(StringReader reader) {
        if (!greedy) {
            return reader.readUnquotedString();
        }
        String rest = reader.getRemaining();
        reader.setCursor(reader.getString().length());
        return rest;
    }
}
