// Stand-in for Minecraft's StringVisitable (class_5348); not the game's code.
package net.minecraft;

/** Something that has plain text to show. */
public interface class_5348 {
    String getString();
}
