// Stand-in for Brigadier's StringArgumentType; not Mojang's code.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;

/** All the rest of the input. */
public class StringArgumentType implements ArgumentType<String> {

    private StringArgumentType() {
    }

    /** The rest of the input, spaces included. */
    public static StringArgumentType greedyString() {
        return new StringArgumentType();
    }

    public static String getString(CommandContext<?> context, String name) {
        return context.getArgument(name, String.class);
    }

    @Override
    public String parse(StringReader reader) {
        String rest = reader.getRemaining();
        reader.setCursor(reader.getString().length());
        return rest;
    }
}
