// Stand-in for Minecraft's ItemStack (class_1799); not the game's code.
package net.minecraft;

/** A count of one item with optional NBT; the damage lives in the NBT key "Damage". */
public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(class_1802.field_8162, 0);

    private final class_1792 item;
    private int count;
    private class_2487 nbt;

    public class_1799(class_1792 item) { this(item, 1); }

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    public class_1792 method_7909() { return method_7960() ? class_1802.field_8162 : item; }

    public boolean method_7960() { return this == field_8037 || item == class_1802.field_8162 || count <= 0; }

    public int method_7947() { return method_7960() ? 0 : count; }

    public void method_7939(int count) { this.count = count; }

    public void method_7934(int amount) { method_7939(count - amount); }

    public class_1799 method_7972() {
        if (method_7960()) return field_8037;
        class_1799 copy = new class_1799(item, count);
        if (nbt != null) copy.nbt = nbt.method_10707();
        return copy;
    }

    /** The stack's NBT, or null when it has none. */
    public class_2487 method_7969() { return nbt; }

    public class_2487 method_7948() {
        if (nbt == null) nbt = new class_2487();
        return nbt;
    }

    public int method_7919() { return nbt == null ? 0 : nbt.method_10550("Damage"); }

    public void method_7974(int damage) { method_7948().method_10569("Damage", Math.max(0, damage)); }

    /**
     * Ignores the "Unbreakable" tag, which makes a Minecraft stack never count as damaged.
     */
    public boolean method_7986() { return !method_7960() && item.method_7841() > 0 && method_7919() > 0; }

    /** Writes "id", "Count" (a byte) and, when there is NBT, "tag" into nbt; returns nbt. */
    public class_2487 method_7953(class_2487 nbt) {
        nbt.method_10582("id", class_7923.field_41178.method_10221(method_7909()).toString());
        nbt.method_10566("Count", class_2481.of((byte) count));
        if (this.nbt != null) nbt.method_10566("tag", this.nbt.method_10707());
        return nbt;
    }

    /** Reads a stack written by writeNbt; an unknown or missing id gives EMPTY. */
    public static class_1799 method_7915(class_2487 nbt) {
        class_2960 id = class_2960.method_12829(nbt.method_10558("id"));
        if (id == null || !class_7923.field_41178.method_10250(id)) return field_8037;
        class_1799 stack = new class_1799(class_7923.field_41178.method_10223(id), nbt.method_10550("Count"));
        if (nbt.method_10573("tag", 10)) stack.nbt = nbt.method_10562("tag").method_10707();
        return stack.method_7960() ? field_8037 : stack;
    }

    @Override
    public String toString() { return method_7947() + " " + method_7909(); }
}
