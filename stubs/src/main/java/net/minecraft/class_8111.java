// Stand-in for Minecraft's DamageTypes (class_8111); not the game's code.
package net.minecraft;

/** Keys of the damage types in the "damage_type" registry. */
public final class class_8111 {
    /**
     * Only these twelve damage type keys exist in this stub, while Minecraft's DamageTypes defines
     * many more.
     */
    public static final class_5321<class_8110> field_42345 = key("fall");
    public static final class_5321<class_8110> field_42340 = key("in_wall");
    public static final class_5321<class_8110> field_42342 = key("drown");
    public static final class_5321<class_8110> field_42348 = key("generic");
    public static final class_5321<class_8110> field_42346 = key("fly_into_wall");
    public static final class_5321<class_8110> field_42320 = key("player_attack");
    public static final class_5321<class_8110> field_42360 = key("mob_attack");
    public static final class_5321<class_8110> field_42321 = key("arrow");
    public static final class_5321<class_8110> field_42327 = key("wither_skull");
    public static final class_5321<class_8110> IN_FIRE = key("in_fire");
    public static final class_5321<class_8110> ON_FIRE = key("on_fire");
    public static final class_5321<class_8110> LAVA = key("lava");

    private class_8111() {}

    private static class_5321<class_8110> key(String path) { return class_5321.of("damage_type", new class_2960(path)); }
}
