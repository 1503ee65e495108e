// Stand-in for Minecraft's NbtByte (class_2481); not the game's code.
package net.minecraft;

/**
 * of builds a new object on every call here, where Minecraft hands out cached bytes.
 */
public class class_2481 extends class_2514 {
    private class_2481(byte value) { super(value, 1, "b"); }

    public static class_2481 of(byte value) { return new class_2481(value); }
}
