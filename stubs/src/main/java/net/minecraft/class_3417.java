// Stand-in for Minecraft's SoundEvents (class_3417); not the game's code.
package net.minecraft;

/** The sounds the mod plays. */
public class class_3417 {
    /**
     * Each is a bare object here, without the game's sound id.
     */
    public static final class_3414 field_14702 = new class_3414();
    public static final class_3414 field_14757 = new class_3414();
    public static final class_3414 field_14813 = new class_3414();
    public static final class_3414 field_14869 = new class_3414();
    public static final class_3414 field_14879 = new class_3414();
    public static final class_3414 field_14917 = new class_3414();
    public static final class_3414 field_14970 = new class_3414();
    public static final class_3414 field_15170 = new class_3414();
    public static final class_3414 field_23060 = new class_3414();
}
