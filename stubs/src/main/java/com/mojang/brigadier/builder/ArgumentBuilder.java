// Stand-in for Brigadier's ArgumentBuilder; not Mojang's code.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.tree.CommandNode;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    private final List<CommandNode<S>> children = new ArrayList<>();
    protected Predicate<S> requirement = source -> true;
    protected Command<S> command;

    public abstract CommandNode<S> build();

    public T then(ArgumentBuilder<S, ?> child) {
        children.add(child.build());
        return self();
    }

    public T requires(Predicate<S> requirement) {
        this.requirement = requirement;
        return self();
    }

    public T executes(Command<S> command) {
        this.command = command;
        return self();
    }

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    protected <N extends CommandNode<S>> N withChildren(N node) {
        children.forEach(node::addChild);
        return node;
    }
}
