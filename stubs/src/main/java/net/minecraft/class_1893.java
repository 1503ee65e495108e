// Stand-in for Minecraft's Enchantments (class_1893); not the game's code.
package net.minecraft;

/** Registers the enchantments in the enchantment registry. */
public final class class_1893 {
    static {
        reg("protection");
        reg("fire_protection");
        reg("feather_falling");
        reg("sharpness");
        reg("smite");
        reg("knockback");
        reg("fire_aspect");
        reg("looting");
        reg("efficiency");
        reg("silk_touch");
        reg("unbreaking");
        reg("fortune");
        reg("power");
        reg("infinity");
        reg("mending");
    }

    private class_1893() {}

    private static void reg(String path) {
        // A bare enchantment with no max level or target, unlike Minecraft's.
        class_7923.field_41176.register(new class_2960(path), new class_1887());
    }
}
