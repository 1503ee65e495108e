// Stand-in for Minecraft's Window (class_1041); not the game's code.
package net.minecraft;

/** The game window, known by its scaled (GUI) size. */
public class class_1041 {
    private final int scaledWidth;
    private final int scaledHeight;

    /**
     * The scaled size stays fixed here; the game's Window recomputes it from the framebuffer size
     * and the GUI scale.
     */
    public class_1041(int scaledWidth, int scaledHeight) {
        this.scaledWidth = scaledWidth;
        this.scaledHeight = scaledHeight;
    }

    public int method_4486() { return scaledWidth; }

    public int method_4502() { return scaledHeight; }
}
