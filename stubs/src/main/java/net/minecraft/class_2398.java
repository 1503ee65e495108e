// Stand-in for Minecraft's ParticleTypes (class_2398); not the game's code.
package net.minecraft;

/** The particle kinds the mod sends. */
public class class_2398 {
    /**
     * Each kind is a bare marker here, with no id or parameters.
     */
    public static final class_2394 field_11203 = new class_2394();
    public static final class_2394 field_11204 = new class_2394();
    public static final class_2394 field_11214 = new class_2394();
    public static final class_2394 field_11230 = new class_2394();
    public static final class_2394 field_11240 = new class_2394();
    public static final class_2394 field_11248 = new class_2394();
    public static final class_2394 field_11251 = new class_2394();
    public static final class_2394 field_17430 = new class_2394();
    public static final class_2394 field_22246 = new class_2394();
    public static final class_2394 field_23114 = new class_2394();
    public static final class_2394 field_23190 = new class_2394();
}
