// Stand-in for Brigadier's CommandDispatcher; not Mojang's code.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestion;
import com.mojang.brigadier.suggestion.SuggestionProvider;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import com.mojang.brigadier.tree.ArgumentCommandNode;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import com.mojang.brigadier.tree.RootCommandNode;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

/** Parses input word by word (split by single spaces); nodes whose requirement the source fails are skipped. */
public class CommandDispatcher<S> {
    private final RootCommandNode<S> root = new RootCommandNode<>();

    /** Adds the command; a literal registered already gets the new children merged in. */
    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> node = command.build();
        root.addChild(node);
        return node;
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        return execute(parse(input, source));
    }

    public int execute(ParseResults<S> parse) throws CommandSyntaxException {
        CommandContext<S> context = parse.getContext();
        StringReader reader = parse.getReader();
        List<CommandContext.Parsed<S>> nodes = context.getNodes();
        // With input left over, this stub throws the first recorded argument error even when there
        // are several; Brigadier throws it only when there is exactly one, and otherwise throws
        // its unknown-command or unknown-argument error.
        if (reader.canRead() && !parse.getExceptions().isEmpty()) {
            throw parse.getExceptions().values().iterator().next();
        }
        if (nodes.isEmpty()) {
            throw error("Unknown command", reader);
        }
        CommandNode<S> last = nodes.get(nodes.size() - 1).node();
        if (reader.canRead()) {
            boolean more = last.getChildren().stream().anyMatch(n -> n.canUse(context.getSource()));
            throw error(more ? "Unknown or incorrect argument" : "Unexpected input after the end of the command", reader);
        }
        if (last.getCommand() == null) {
            // Brigadier throws its unknown-command error when the last node has no command; this
            // stub throws its own, differently worded one.
            throw error("Incomplete command, more arguments are needed", reader);
        }
        return last.getCommand().run(context);
    }

    public ParseResults<S> parse(String input, S source) {
        return parseNodes(root, new StringReader(input), new CommandContext<>(source, input));
    }

    /** A literal word that matches shuts out the arguments; of these, the best result is kept. */
    private ParseResults<S> parseNodes(CommandNode<S> node, StringReader reader, CommandContext<S> context) {
        Map<CommandNode<S>, CommandSyntaxException> errors = new LinkedHashMap<>();
        ParseResults<S> best = null;
        int start = reader.getCursor();
        for (CommandNode<S> child : node.getChildren()) {
            if (!child.canUse(context.getSource())) {
                continue;
            }
            CommandContext<S> childContext = context.copy();
            StringReader childReader = new StringReader(reader);
            try {
                if (child instanceof ArgumentCommandNode<S, ?> argument) {
                    childContext.putArgument(child.getName(), argument.getType().parse(childReader));
                } else if (childReader.getRemaining().startsWith(child.getName())) {
                    childReader.setCursor(start + child.getName().length());
                } else {
                    continue;
                }
                if (childReader.canRead() && childReader.peek() != ' ') {
                    throw error("Expected a space after the argument", childReader);
                }
            } catch (CommandSyntaxException e) {
                if (child instanceof ArgumentCommandNode) {
                    errors.put(child, e);
                }
                continue;
            }
            childContext.addNode(child, start, childReader.getCursor());
            ParseResults<S> result = new ParseResults<>(childContext, childReader, Map.of());
            // Brigadier also follows a node's redirect here, needing only one more character when
            // there is one; this stub never looks at redirects, so it does not parse the children
            // of a redirect's target.
            if (childReader.canRead(2)) {
                childReader.skip();
                result = parseNodes(child, childReader, childContext);
            }
            if (best == null || rank(result) < rank(best)) {
                best = result;
            }
            if (!(child instanceof ArgumentCommandNode)) {
                break;
            }
        }
        return best != null ? best : new ParseResults<>(context, reader, errors);
    }

    /** Lower is better: all input read first, then no errors. */
    private int rank(ParseResults<S> result) {
        return (result.getReader().canRead() ? 2 : 0) + (result.getExceptions().isEmpty() ? 0 : 1);
    }

    private static CommandSyntaxException error(String message, StringReader reader) {
        return new CommandSyntaxException(new LiteralMessage(message), reader.getString(), reader.getCursor());
    }

    /** Suggestions for the last, maybe partly typed, word (or the next one after a trailing space). */
    public CompletableFuture<Suggestions> getCompletionSuggestions(ParseResults<S> parse) {
        CommandContext<S> context = parse.getContext();
        List<CommandContext.Parsed<S>> nodes = context.getNodes();
        int n = nodes.size();
        boolean next = n > 0 && nodes.get(n - 1).end() < context.getInput().length();
        int parentIndex = next ? n - 1 : n - 2;
        CommandNode<S> parent = parentIndex >= 0 ? nodes.get(parentIndex).node() : root;
        int start = next ? nodes.get(n - 1).end() + 1 : n > 0 ? nodes.get(n - 1).start() : 0;
        List<Suggestion> all = new ArrayList<>();
        for (CommandNode<S> child : parent.getChildren()) {
            SuggestionsBuilder builder = new SuggestionsBuilder(context.getInput(), start);
            try {
                if (!child.canUse(context.getSource())) {
                    continue;
                }
                if (child instanceof ArgumentCommandNode<S, ?> argument) {
                    SuggestionProvider<S> custom = argument.getCustomSuggestions();
                    all.addAll((custom != null ? custom.getSuggestions(context, builder) : argument.getType().listSuggestions(context, builder)).join().getList());
                } else if (child.getName().regionMatches(true, 0, builder.getRemaining(), 0, builder.getRemaining().length())) {
                    all.addAll(builder.suggest(child.getName()).build().getList());
                }
            } catch (CommandSyntaxException ignored) {
            }
        }
        return CompletableFuture.completedFuture(new Suggestions(all));
    }
}
