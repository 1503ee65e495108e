// Stand-in for Minecraft's Blocks (class_2246); not the game's code.
package net.minecraft;

/** The blocks the stand-in worlds know. */
public class class_2246 {
    public static final class_2248 AIR = new class_2248("air", false, false, null, 1);
    public static final class_2248 STONE = new class_2248("stone", true, false, null, 1);
    public static final class_2248 NETHERRACK = new class_2248("netherrack", true, false, null, 1);
    public static final class_2248 field_10382 = new class_2248("water", false, true, null, 1);
    public static final class_2248 field_10164 = new class_2248("lava", false, true, null, 1);
    public static final class_2248 field_10343 = new class_2248("cobweb", false, false, new class_243(0.25, 0.05, 0.25), 1);
    public static final class_2248 SWEET_BERRY_BUSH = new class_2248("sweet_berry_bush", false, false, new class_243(0.8, 0.75, 0.8), 1);
    public static final class_2248 field_10110 = new class_2248("frosted_ice", true, false, null, 1);
    public static final class_2248 field_10540 = new class_2248("obsidian", true, false, null, 1);
    public static final class_2248 LADDER = new class_2248("ladder", false, false, null, 1);
    public static final class_2248 CAKE = new class_2272();

    static {
        // Climbing comes from this flag here, unlike Minecraft, which reads the climbable block
        // tag.
        LADDER.climbable = true;
    }
}
