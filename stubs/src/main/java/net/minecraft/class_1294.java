// Stand-in for Minecraft's StatusEffects (class_1294); not the game's code.
package net.minecraft;

/** The status effects, each registered in the status effect registry under its id. */
public final class class_1294 {
    public static final class_1291 field_5904 = reg("speed", true, 0x33EBFF);
    public static final class_1291 field_5909 = reg("slowness", false, 0x8BAFE0);
    public static final class_1291 field_5910 = reg("strength", true, 0xFFC700);
    public static final class_1291 field_5913 = reg("jump_boost", true, 0xFDFF84);
    public static final class_1291 field_5905 = reg("invisibility", true, 0xF6F6F6);
    public static final class_1291 field_5919 = reg("blindness", false, 0x1F1F23);
    public static final class_1291 field_5925 = reg("night_vision", true, 0xC2FF66);
    public static final class_1291 field_5903 = reg("hunger", false, 0x587653);
    public static final class_1291 field_5911 = reg("weakness", false, 0x484D48);
    public static final class_1291 field_5899 = reg("poison", false, 0x87A363);
    public static final class_1291 field_5920 = reg("wither", false, 0x736156);
    public static final class_1291 field_5912 = reg("glowing", false, 0x94A061);

    static {
        reg("haste", true, 0xD9C043);
        reg("regeneration", true, 0xCD5CAB);
        reg("resistance", true, 0x9146F0);
        reg("fire_resistance", true, 0xFF9900);
        reg("water_breathing", true, 0x98DAC0);
        reg("absorption", true, 0x2552A5);
        reg("saturation", true, 0xF82423);
        reg("slow_falling", true, 0xF3CFB9);
        reg("luck", true, 0x59C106);
    }

    private class_1294() {}

    private static class_1291 reg(String path, boolean beneficial, int color) {
        return class_7923.field_41174.register(new class_2960(path), new class_1291(beneficial, color));
    }
}
