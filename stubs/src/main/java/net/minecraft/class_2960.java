// Stand-in for Minecraft's Identifier (class_2960); not the game's code.
package net.minecraft;

import java.util.Objects;

/** A namespace:path id; tryParse gives null for an invalid one. */
public class class_2960 implements Comparable<class_2960> {
    private final String namespace;
    private final String path;

    public class_2960(String namespace, String path) {
        if (!valid(namespace, "[a-z0-9_.-]*") || !valid(path, "[a-z0-9_./-]*")) {
            // Throws IllegalArgumentException here, where Minecraft throws its own
            // InvalidIdentifierException.
            throw new IllegalArgumentException("Non [a-z0-9_.-] character in id: " + namespace + ":" + path);
        }
        this.namespace = namespace;
        this.path = path;
    }

    /** "path" alone means minecraft:path. */
    public class_2960(String id) {
        // A leading colon leaves an empty namespace here, while Minecraft falls back to minecraft.
        this(id.contains(":") ? id.substring(0, id.indexOf(':')) : "minecraft",
                id.contains(":") ? id.substring(id.indexOf(':') + 1) : id);
    }

    private static boolean valid(String s, String pattern) {
        return s.matches(pattern);
    }

    public static class_2960 method_12829(String id) {
        try {
            return new class_2960(id);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public String method_12832() { return path; }

    @Override
    public String toString() { return namespace + ":" + path; }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2960 id && id.namespace.equals(namespace) && id.path.equals(path);
    }

    @Override
    public int hashCode() { return Objects.hash(namespace, path); }

    @Override
    public int compareTo(class_2960 o) { return toString().compareTo(o.toString()); }
}
