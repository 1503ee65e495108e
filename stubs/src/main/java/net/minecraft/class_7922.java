// Stand-in for Minecraft's DefaultedRegistry (class_7922); not the game's code.
package net.minecraft;

/** A registry that answers unknown ids with its default entry, and unknown values with the default id. */
public class class_7922<T> extends class_2378<T> {
    private final class_2960 defaultId;

    public class_7922(class_2960 defaultId) { this.defaultId = defaultId; }

    @Override
    public T method_10223(class_2960 id) {
        T value = super.method_10223(id);
        return value != null ? value : super.method_10223(defaultId);
    }

    @Override
    public class_2960 method_10221(T value) {
        class_2960 id = super.method_10221(value);
        return id != null ? id : defaultId;
    }
}
