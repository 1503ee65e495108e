// Stand-in for Minecraft's Formatting (class_124); not the game's code.
package net.minecraft;

/** Text formatting codes: colours and styles. */
public enum class_124 {
    /**
     * Only seven of the game's formatting codes exist here, each without its code character or
     * name.
     */
    field_1054(0xFFFF55),  // YELLOW
    field_1061(0xFF5555),  // RED
    field_1063(0x555555),  // DARK_GRAY
    field_1067(null),      // BOLD
    field_1068(0xFFFFFF),  // WHITE
    field_1076(0xFF55FF),  // LIGHT_PURPLE
    field_1080(0xAAAAAA);  // GRAY

    private final Integer color;

    class_124(Integer color) { this.color = color; }

    public Integer getColor() { return color; }
}
