// Stand-in for Minecraft's NbtFloat (class_2494); not the game's code.
package net.minecraft;

public class class_2494 extends class_2514 {
    private class_2494(float value) { super(value, 5, "f"); }

    public static class_2494 of(float value) { return new class_2494(value); }

    public float value() { return numberValue().floatValue(); }
}
