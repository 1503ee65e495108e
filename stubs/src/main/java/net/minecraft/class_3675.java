// Stand-in for Minecraft's InputUtil (class_3675); not the game's code.
package net.minecraft;

/** Input helpers; only the kinds of input code are needed. */
public class class_3675 {
    /** The kind of code a key binding uses. */
    public enum class_307 {
        field_1668 // KEYSYM
    }
}
