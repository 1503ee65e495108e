// Stand-in for Minecraft's Item (class_1792); not the game's code.
package net.minecraft;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

/** A kind of item: stack size, durability, food and the slot it equips to. */
public class class_1792 {
    private final int maxCount;
    private final int maxDamage;
    private final class_4174 food;
    private final class_1304 slot;

    public class_1792(int maxCount, int maxDamage, class_4174 food, class_1304 slot) {
        this.maxCount = maxCount;
        this.maxDamage = maxDamage;
        this.food = food;
        this.slot = slot;
    }

    public class_1792(int maxCount, int maxDamage) { this(maxCount, maxDamage, null, class_1304.field_6173); }

    public class_1792() { this(64, 0); }

    /** The id's path in words: "iron_sword" gives "Iron Sword". */
    public class_2561 method_7848() {
        // Builds literal text from the id's path; Minecraft's item name is translatable text from
        // a key.
        StringBuilder sb = new StringBuilder();
        for (String w : class_7923.field_41178.method_10221(this).method_12832().split("_")) {
            if (w.isEmpty()) continue;
            if (sb.length() > 0) sb.append(' ');
            sb.append(Character.toUpperCase(w.charAt(0))).append(w.substring(1));
        }
        return class_2561.method_43470(sb.toString());
    }

    public int method_7882() { return maxCount; }

    public int method_7841() { return maxDamage; }

    /** The attribute modifiers this item gives when worn or held in slot. */
    public Multimap<class_1320, class_1322> method_7844(class_1304 slot) { return ImmutableMultimap.of(); }

    public class_4174 method_19264() { return food; }

    /** The slot this item equips to (main hand for a plain item). */
    public class_1304 getEquipmentSlot() { return slot; }

    @Override
    public String toString() { return class_7923.field_41178.method_10221(this).method_12832(); }
}
