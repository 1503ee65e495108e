// Stand-in for Brigadier's CommandSyntaxException; not Mojang's code.
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.Message;

public class CommandSyntaxException extends Exception {
    private final Message message;

    public CommandSyntaxException(Message message) {
        super(message.getString());
        this.message = message;
    }

    public CommandSyntaxException(Message message, String input, int cursor) {
        super(message.getString() + " at position " + cursor + ": " + input.substring(0, cursor) + "<--[HERE]");
        this.message = message;
    }

}
