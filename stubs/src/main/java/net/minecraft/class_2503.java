// Stand-in for Minecraft's NbtLong (class_2503); not the game's code.
package net.minecraft;

public class class_2503 extends class_2514 {
    private class_2503(long value) { super(value, 4, "L"); }

    public static class_2503 of(long value) { return new class_2503(value); }

    public long value() { return numberValue().longValue(); }
}
