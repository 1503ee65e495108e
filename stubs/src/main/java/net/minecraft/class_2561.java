// Stand-in for Minecraft's Text (class_2561); not the game's code.
package net.minecraft;

/** A chat or screen text. */
public interface class_2561 extends class_5348 {
    static class_5250 method_43470(String literal) {
        return new class_5250(literal);
    }

    /** The formatting of this text's own part. */
    java.util.Set<class_124> getFormatting();

    /** A colour from the formatting, or null for none. */
    default Integer getColor() {
        // Colour comes from the formatting set here, not from a Style as in Minecraft.
        for (class_124 f : getFormatting()) if (f.getColor() != null) return f.getColor();
        return null;
    }
}
