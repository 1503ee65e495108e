// Stand-in for Brigadier's CommandSyntaxException; not Mojang's code.
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.Message;

public class CommandSyntaxException extends Exception {
    public CommandSyntaxException(Message message) {
        super(message.getString());
    }

    public CommandSyntaxException(Message message, String input, int cursor) {
        // Brigadier shows only the last ten characters before the cursor here.
        super(message.getString() + " at position " + cursor + ": " + input.substring(0, cursor) + "<--[HERE]");
    }

}
