// Stand-in for Minecraft's EnchantmentHelper (class_1890); not the game's code.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

/** Reads and writes a stack's enchantments: the NBT list "Enchantments" of {id, lvl}. */
public final class class_1890 {
    private class_1890() {}

    public static Map<class_1887, Integer> method_8222(class_1799 stack) {
        Map<class_1887, Integer> map = new LinkedHashMap<>();
        class_2487 nbt = stack.method_7969();
        if (nbt == null) return map;
        class_2499 list = nbt.method_10554("Enchantments", 10);
        for (int i = 0; i < list.size(); i++) {
            class_2487 entry = list.method_10602(i);
            class_2960 id = class_2960.method_12829(entry.method_10558("id"));
            class_1887 ench = id == null ? null : class_7923.field_41176.method_10223(id);
            // The level is kept as stored; Minecraft clamps it to 0 through 255.
            if (ench != null) map.put(ench, entry.method_10550("lvl"));
        }
        return map;
    }

    /** Replaces the stack's enchantments; an empty map removes the list. */
    public static void method_8214(Map<class_1887, Integer> enchantments, class_1799 stack) {
        class_2499 list = new class_2499();
        enchantments.forEach((ench, level) -> {
            class_2960 id = class_7923.field_41176.method_10221(ench);
            if (id == null) return;
            class_2487 entry = new class_2487();
            entry.method_10582("id", id.toString());
            // Writes lvl as an int; Minecraft stores it as a short.
            entry.method_10569("lvl", level);
            list.add(entry);
        });
        if (!list.isEmpty()) stack.method_7948().method_10566("Enchantments", list);
        else if (stack.method_7969() != null) stack.method_7969().method_10551("Enchantments");
    }
}
