// Stand-in for Brigadier's CommandNode; not Mojang's code.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/** A node of the command tree: children by name, a requirement on the source, and the command run when input ends here. */
public abstract class CommandNode<S> {
    private final Map<String, CommandNode<S>> children = new LinkedHashMap<>();
    private final String name;
    private final Predicate<S> requirement;
    private Command<S> command;

    protected CommandNode(String name, Command<S> command, Predicate<S> requirement) {
        this.name = name;
        this.command = command;
        this.requirement = requirement;
    }

    public String getName() {
        return name;
    }

    public Command<S> getCommand() {
        return command;
    }

    public boolean canUse(S source) {
        return requirement.test(source);
    }

    /** Literals first, then arguments, each in the order added. */
    public List<CommandNode<S>> getChildren() {
        List<CommandNode<S>> list = new ArrayList<>(children.values());
        list.sort(Comparator.comparing(n -> n instanceof ArgumentCommandNode));
        return list;
    }

    /** A child named like an existing one is merged into it. */
    public void addChild(CommandNode<S> node) {
        CommandNode<S> existing = children.putIfAbsent(node.getName(), node);
        if (existing != null) {
            if (node.command != null) {
                existing.command = node.command;
            }
            node.children.values().forEach(existing::addChild);
        }
    }
}
