// Stand-in for Minecraft's OrderedText (class_5481); not the game's code.
package net.minecraft;

/** One laid-out line of text, as TextRenderer.wrapLines gives it. */
@FunctionalInterface
public interface class_5481 {
    /**
     * The game's OrderedText has no getString and feeds characters to a visitor.
     */
    String getString();
}
