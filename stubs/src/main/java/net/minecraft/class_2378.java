// Stand-in for Minecraft's Registry (class_2378); not the game's code.
package net.minecraft;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/** Values under ids, looked up both ways and iterated in registration order. */
public class class_2378<T> implements Iterable<T> {
    private final Map<class_2960, T> byId = new LinkedHashMap<>();
    private final Map<T, class_2960> ids = new IdentityHashMap<>();

    /** The value under id, or null. */
    public T method_10223(class_2960 id) { return byId.get(id); }

    /** The id of value, or null when it is not registered. */
    public class_2960 method_10221(T value) { return ids.get(value); }

    public boolean method_10250(class_2960 id) { return byId.containsKey(id); }

    /**
     * Registration stays open at any time here, while Minecraft freezes its registries after
     * loading and then rejects new entries.
     */
    public <V extends T> V register(class_2960 id, V value) {
        if (byId.containsKey(id) || ids.containsKey(value)) throw new IllegalStateException("Already registered: " + id);
        byId.put(id, value);
        ids.put(value, id);
        return value;
    }

    @Override
    public Iterator<T> iterator() { return Collections.unmodifiableCollection(byId.values()).iterator(); }
}
