// Stand-in for Minecraft's Element (class_364); not the game's code.
package net.minecraft;

/** Something on a screen that can take input; by default it takes none. */
public interface class_364 {
    default boolean method_25402(double mouseX, double mouseY, int button) { return false; }

    default boolean method_25401(double mouseX, double mouseY, double amount) { return false; }

    default boolean method_25404(int keyCode, int scanCode, int modifiers) { return false; }

    default boolean method_25400(char chr, int modifiers) { return false; }

    /**
     * The game leaves these two abstract; here they have defaults.
     */
    default void method_25365(boolean focused) {}

    default boolean method_25370() { return false; }

    default boolean method_25405(double mouseX, double mouseY) { return false; }
}
