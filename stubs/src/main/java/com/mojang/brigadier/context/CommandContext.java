// Stand-in for Brigadier's CommandContext; not Mojang's code.
package com.mojang.brigadier.context;

import com.mojang.brigadier.tree.CommandNode;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CommandContext<S> {
    /** A node that matched the input from {@code start} to {@code end} (exclusive). */
    public record Parsed<S>(CommandNode<S> node, int start, int end) {
    }

    private final S source;
    private final String input;
    private final Map<String, Object> arguments = new LinkedHashMap<>();
    private final List<Parsed<S>> nodes = new ArrayList<>();

    public CommandContext(S source, String input) {
        this.source = source;
        this.input = input;
    }

    public S getSource() {
        return source;
    }

    public String getInput() {
        return input;
    }

    public <V> V getArgument(String name, Class<V> type) {
        Object value = arguments.get(name);
        // Class.isInstance is false for primitives, so int.class never matches here; Brigadier
        // maps a primitive class to its wrapper first.
        if (!type.isInstance(value)) {
            throw new IllegalArgumentException("This command has no " + type.getSimpleName() + " argument named '" + name + "'");
        }
        return type.cast(value);
    }

    public void putArgument(String name, Object value) {
        arguments.put(name, value);
    }

    public List<Parsed<S>> getNodes() {
        return nodes;
    }

    public void addNode(CommandNode<S> node, int start, int end) {
        nodes.add(new Parsed<>(node, start, end));
    }

    public CommandContext<S> copy() {
        CommandContext<S> copy = new CommandContext<>(source, input);
        copy.arguments.putAll(arguments);
        copy.nodes.addAll(nodes);
        return copy;
    }
}
