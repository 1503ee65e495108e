// Stand-in for Minecraft's StatusEffect (class_1291); not the game's code.
package net.minecraft;

public class class_1291 {
    private final int color;

    /**
     * No category is kept; the game's StatusEffect is built from a category and a colour.
     */
    public class_1291(int color) {
        this.color = color;
    }

    public int method_5556() { return color; }
}
