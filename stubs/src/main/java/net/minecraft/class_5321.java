// Stand-in for Minecraft's RegistryKey (class_5321); not the game's code.
package net.minecraft;

import java.util.Objects;

/** The key of a value in a registry: the registry's name and the value's id. */
public final class class_5321<T> {
    private final String registry;
    private final class_2960 value;

    private class_5321(String registry, class_2960 value) {
        this.registry = registry;
        this.value = value;
    }

    /**
     * Each call makes a new key compared by equals; the game interns its keys.
     */
    public static <T> class_5321<T> of(String registry, class_2960 value) { return new class_5321<>(registry, value); }

    public class_2960 method_29177() { return value; }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_5321<?> k && k.registry.equals(registry) && k.value.equals(value);
    }

    @Override
    public int hashCode() { return Objects.hash(registry, value); }

    @Override
    public String toString() { return "ResourceKey[" + registry + " / " + value + "]"; }
}
