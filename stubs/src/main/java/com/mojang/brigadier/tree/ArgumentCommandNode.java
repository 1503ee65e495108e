// Stand-in for Brigadier's ArgumentCommandNode; not Mojang's code.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.suggestion.SuggestionProvider;

import java.util.function.Predicate;

/** A node whose word is read by its argument type; the value is kept under the node's name. */
public class ArgumentCommandNode<S, T> extends CommandNode<S> {
    private final ArgumentType<T> type;
    private final SuggestionProvider<S> customSuggestions;

    public ArgumentCommandNode(String name, ArgumentType<T> type, Command<S> command, Predicate<S> requirement, SuggestionProvider<S> customSuggestions) {
        super(name, command, requirement);
        this.type = type;
        this.customSuggestions = customSuggestions;
    }

    public ArgumentType<T> getType() {
        return type;
    }

    /** The builder's {@code suggests} provider, or null. */
    public SuggestionProvider<S> getCustomSuggestions() {
        return customSuggestions;
    }
}
