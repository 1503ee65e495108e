// Stand-in for Brigadier's DynamicCommandExceptionType; not Mojang's code.
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.Message;

import java.util.function.Function;

/** Errors whose message is made from one value, such as a name not found. */
public class DynamicCommandExceptionType {
    private final Function<Object, Message> function;

    public DynamicCommandExceptionType(Function<Object, Message> function) {
        this.function = function;
    }

    public CommandSyntaxException create(Object arg) {
        return new CommandSyntaxException(function.apply(arg));
    }
}
