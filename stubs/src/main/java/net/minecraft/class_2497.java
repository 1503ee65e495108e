// Stand-in for Minecraft's NbtInt (class_2497); not the game's code.
package net.minecraft;

/**
 * of builds a new object on every call here, where Minecraft caches small ints.
 */
public class class_2497 extends class_2514 {
    private class_2497(int value) { super(value, 3, ""); }

    public static class_2497 of(int value) { return new class_2497(value); }
}
