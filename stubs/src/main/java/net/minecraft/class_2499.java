// Stand-in for Minecraft's NbtList (class_2499); not the game's code.
package net.minecraft;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/** An NBT list (type 9) whose elements all have the type of the first one added. */
public class class_2499 extends AbstractList<class_2520> implements class_2520 {
    /**
     * Only adding is supported here: set and remove throw UnsupportedOperationException from
     * AbstractList, unlike Minecraft's list, which allows both.
     */
    private final List<class_2520> items = new ArrayList<>();
    private byte type;

    @Override
    public byte method_10711() { return 9; }

    @Override
    public class_2499 method_10707() {
        class_2499 copy = new class_2499();
        for (class_2520 e : items) copy.add(e.method_10707());
        copy.type = type;
        return copy;
    }

    /** The element type id, 0 when nothing was ever added. */
    public byte method_10601() { return type; }

    /** The compound at index i, or a new empty one when there is none. */
    public class_2487 method_10602(int i) {
        return i >= 0 && i < items.size() && items.get(i) instanceof class_2487 c ? c : new class_2487();
    }

    @Override
    public int size() { return items.size(); }

    @Override
    public class_2520 get(int i) { return items.get(i); }

    @Override
    public void add(int i, class_2520 e) {
        check(e, items.isEmpty());
        items.add(i, e);
    }

    @Override
    public String toString() { return items.stream().map(String::valueOf).collect(Collectors.joining(",", "[", "]")); }

    private void check(class_2520 e, boolean free) {
        if (free) type = e.method_10711();
        else if (e.method_10711() != type) {
            throw new UnsupportedOperationException("Trying to add tag of type " + e.method_10711() + " to list of " + type);
        }
    }
}
