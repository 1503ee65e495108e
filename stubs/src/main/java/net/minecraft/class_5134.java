// Stand-in for Minecraft's EntityAttributes (class_5134); not the game's code.
package net.minecraft;

public final class class_5134 {
    public static final class_1320 field_23716 = attr("max_health", 20);
    public static final class_1320 field_23718 = attr("knockback_resistance", 0);
    public static final class_1320 field_23719 = attr("movement_speed", 0.7);
    public static final class_1320 field_23721 = attr("attack_damage", 2);
    public static final class_1320 field_23723 = attr("attack_speed", 4);
    public static final class_1320 field_23724 = attr("armor", 0);
    public static final class_1320 field_23725 = attr("armor_toughness", 0);
    public static final class_1320 field_23726 = attr("luck", 0);

    private class_5134() {}

    /**
     * Each attribute here is only constructed and never registered, unlike Minecraft, which
     * registers every attribute.
     */
    private static class_1320 attr(String name, double fallback) {
        return new class_1320("attribute.name.generic." + name, fallback);
    }
}
