// Stand-in for Minecraft's StatusEffects (class_1294); not the game's code.
package net.minecraft;

/** The status effects, each registered in the status effect registry under its id. */
public final class class_1294 {
    /**
     * Only some of the game's effects are registered here; nausea and instant health, among
     * others, are absent.
     */
    public static final class_1291 field_5904 = reg("speed", 0x33EBFF);
    public static final class_1291 field_5909 = reg("slowness", 0x8BAFE0);
    public static final class_1291 field_5910 = reg("strength", 0xFFC700);
    public static final class_1291 field_5913 = reg("jump_boost", 0xFDFF84);
    public static final class_1291 field_5905 = reg("invisibility", 0xF6F6F6);
    public static final class_1291 field_5919 = reg("blindness", 0x1F1F23);
    public static final class_1291 field_5925 = reg("night_vision", 0xC2FF66);
    public static final class_1291 field_5903 = reg("hunger", 0x587653);
    public static final class_1291 field_5911 = reg("weakness", 0x484D48);
    public static final class_1291 field_5899 = reg("poison", 0x87A363);
    public static final class_1291 field_5920 = reg("wither", 0x736156);
    public static final class_1291 field_5912 = reg("glowing", 0x94A061);

    static {
        reg("haste", 0xD9C043);
        reg("regeneration", 0xCD5CAB);
        reg("resistance", 0x9146F0);
        reg("fire_resistance", 0xFF9900);
        reg("water_breathing", 0x98DAC0);
        reg("absorption", 0x2552A5);
        reg("saturation", 0xF82423);
        reg("slow_falling", 0xF3CFB9);
        reg("luck", 0x59C106);
    }

    private class_1294() {}

    private static class_1291 reg(String path, int color) {
        return class_7923.field_41174.register(new class_2960(path), new class_1291(color));
    }
}
