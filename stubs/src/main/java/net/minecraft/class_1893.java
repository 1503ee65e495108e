// Stand-in for Minecraft's Enchantments (class_1893); not the game's code.
package net.minecraft;

/** Registers the enchantments in the enchantment registry. */
public final class class_1893 {
    static {
        reg("protection", 4);
        reg("fire_protection", 4);
        reg("feather_falling", 4);
        reg("sharpness", 5);
        reg("smite", 5);
        reg("knockback", 2);
        reg("fire_aspect", 2);
        reg("looting", 3);
        reg("efficiency", 5);
        reg("silk_touch", 1);
        reg("unbreaking", 3);
        reg("fortune", 3);
        reg("power", 5);
        reg("infinity", 1);
        reg("mending", 1);
    }

    private class_1893() {}

    private static void reg(String path, int maxLevel) {
        class_7923.field_41176.register(new class_2960(path), new class_1887(maxLevel));
    }
}
