// Stand-in for Brigadier's Suggestions; not Mojang's code.
package com.mojang.brigadier.suggestion;

import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.CompletableFuture;

/** Suggestions without repeats, sorted by text. */
public class Suggestions {
    private final List<Suggestion> list;

    public Suggestions(List<Suggestion> suggestions) {
        // This sorts case-sensitively; Brigadier sorts suggestions ignoring case.
        TreeMap<String, Suggestion> byText = new TreeMap<>();
        suggestions.forEach(s -> byText.putIfAbsent(s.getText(), s));
        this.list = List.copyOf(byText.values());
    }

    public static CompletableFuture<Suggestions> empty() {
        return CompletableFuture.completedFuture(new Suggestions(List.of()));
    }

    public List<Suggestion> getList() {
        return list;
    }
}
