// Stand-in for Minecraft's NbtCompound (class_2487); not the game's code.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;

/** Named NBT values (type 10); typed getters give 0, "", false or an empty value when absent. */
public class class_2487 implements class_2520 {
    /**
     * Keys keep insertion order here, while Minecraft's compound uses a hash map and its string
     * writer sorts the keys, so printed order can differ.
     */
    private final Map<String, class_2520> entries = new LinkedHashMap<>();

    @Override
    public byte method_10711() { return 10; }

    @Override
    public class_2487 method_10707() {
        class_2487 copy = new class_2487();
        entries.forEach((k, v) -> copy.entries.put(k, v.method_10707()));
        return copy;
    }

    /** Puts a value; returns the one it replaces, or null. */
    public class_2520 method_10566(String key, class_2520 value) { return entries.put(key, value); }

    public void method_10582(String key, String value) { method_10566(key, class_2519.of(value)); }

    public String method_10558(String key) {
        return method_10573(key, 8) ? ((class_2519) entries.get(key)).value() : "";
    }

    public void method_10556(String key, boolean value) { method_10566(key, class_2481.of((byte) (value ? 1 : 0))); }

    public boolean method_10577(String key) { return number(key).byteValue() != 0; }

    public void method_10569(String key, int value) { method_10566(key, class_2497.of(value)); }

    public int method_10550(String key) { return number(key).intValue(); }

    private Number number(String key) {
        return method_10573(key, 99) ? ((class_2514) entries.get(key)).numberValue() : 0;
    }

    public class_2487 method_10562(String key) {
        return method_10573(key, 10) ? (class_2487) entries.get(key) : new class_2487();
    }

    /** The list under key when it holds elements of the given type (or is empty); else a new empty list. */
    public class_2499 method_10554(String key, int type) {
        if (method_10573(key, 9)) {
            class_2499 list = (class_2499) entries.get(key);
            if (list.isEmpty() || list.method_10601() == type) return list;
        }
        return new class_2499();
    }

    /** Whether key holds a value of that type; 99 matches any number. */
    public boolean method_10573(String key, int type) {
        class_2520 e = entries.get(key);
        if (e == null) return false;
        byte t = e.method_10711();
        return t == type || type == 99 && t >= 1 && t <= 6;
    }

    public void method_10551(String key) { entries.remove(key); }

    @Override
    public boolean equals(Object o) { return o instanceof class_2487 c && c.entries.equals(entries); }

    @Override
    public int hashCode() { return entries.hashCode(); }

    @Override
    public String toString() {
        return entries.entrySet().stream()
                .map(e -> (e.getKey().matches("[A-Za-z0-9._+-]+") ? e.getKey() : class_2519.quote(e.getKey())) + ":" + e.getValue())
                .collect(Collectors.joining(",", "{", "}"));
    }
}
