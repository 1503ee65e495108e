// Stand-in for Minecraft's Items (class_1802); not the game's code.
package net.minecraft;

/** The items, each registered in the item registry under its id. */
public final class class_1802 {
    public static final class_1792 field_8162 = reg("air", new class_1792());
    public static final class_1792 field_8153 = reg("feather", new class_1792());
    public static final class_1792 field_8680 = food("spider_eye", 2, 0.8f);
    public static final class_1792 field_8183 = reg("blaze_powder", new class_1792());
    public static final class_1792 field_8634 = reg("ender_pearl", new class_1792(16, 0));
    public static final class_1792 field_8449 = reg("ender_eye", new class_1792());
    public static final class_1792 field_8543 = reg("snowball", new class_1792(16, 0));
    public static final class_1792 field_8614 = reg("phantom_membrane", new class_1792());
    public static final class_1792 field_8815 = reg("shulker_shell", new class_1792());
    public static final class_1792 field_8371 = reg("iron_sword", new class_1792(1, 250));
    public static final class_1792 field_8547 = reg("trident", new class_1792(1, 250));
    public static final class_1792 field_8398 = reg("skeleton_skull", new class_1792(64, 0, null, class_1304.field_6169));
    /**
     * Food here carries only hunger and saturation; Minecraft's golden apple, spider eye,
     * pufferfish and raw chicken also give status effects.
     */
    public static final class_1792 field_8463 = reg("golden_apple", new class_1792(64, 0, new class_4174(4, 1.2f), class_1304.field_6173));
    public static final class_1792 field_8288 = reg("totem_of_undying", new class_1792(1, 0));
    public static final class_1792 field_8833 = reg("elytra", new class_1792(1, 432, null, class_1304.field_6174));
    public static final class_1792 field_8803 = reg("egg", new class_1792(16, 0));
    public static final class_1792 field_8046 = food("beef", 3, 0.3f);
    public static final class_1792 field_8389 = food("porkchop", 3, 0.3f);
    public static final class_1792 field_8726 = food("chicken", 2, 0.3f);
    public static final class_1792 field_8748 = food("mutton", 2, 0.3f);
    public static final class_1792 field_8504 = food("rabbit", 3, 0.3f);
    public static final class_1792 field_8429 = food("cod", 2, 0.1f);
    public static final class_1792 field_8209 = food("salmon", 2, 0.1f);
    public static final class_1792 field_8846 = food("tropical_fish", 1, 0.1f);
    public static final class_1792 field_8323 = food("pufferfish", 1, 0.1f);

    static {
        food("bread", 5, 0.6f);
        food("cooked_beef", 8, 0.8f);
        reg("cake", new class_1792(1, 0));
        reg("cobweb", new class_1792());
        reg("diamond", new class_1792());
        reg("stone", new class_1792());
        // These armor pieces have no durability, unlike Minecraft's.
        reg("leather_helmet", new class_1738(class_1304.field_6169, 1));
        reg("golden_helmet", new class_1738(class_1304.field_6169, 2));
        reg("iron_helmet", new class_1738(class_1304.field_6169, 2));
        reg("diamond_helmet", new class_1738(class_1304.field_6169, 3));
        reg("leather_chestplate", new class_1738(class_1304.field_6174, 3));
        reg("iron_chestplate", new class_1738(class_1304.field_6174, 6));
        reg("diamond_chestplate", new class_1738(class_1304.field_6174, 8));
        reg("iron_leggings", new class_1738(class_1304.field_6172, 5));
        reg("iron_boots", new class_1738(class_1304.field_6166, 2));
        reg("diamond_sword", new class_1792(1, 1561));
        reg("bow", new class_1792(1, 384));
    }

    private class_1802() {}

    private static class_1792 reg(String path, class_1792 item) {
        return class_7923.field_41178.register(new class_2960(path), item);
    }

    private static class_1792 food(String path, int hunger, float saturation) {
        return reg(path, new class_1792(64, 0, new class_4174(hunger, saturation), class_1304.field_6173));
    }
}
