// Stand-in for Minecraft's NbtString (class_2519); not the game's code.
package net.minecraft;

/** An immutable NBT string (type 8). */
public class class_2519 implements class_2520 {
    private final String value;

    private class_2519(String value) { this.value = value; }

    public static class_2519 of(String value) { return new class_2519(value); }

    public String value() { return value; }

    @Override
    public byte method_10711() { return 8; }

    @Override
    public class_2520 method_10707() { return this; }

    @Override
    public boolean equals(Object o) { return o instanceof class_2519 s && s.value.equals(value); }

    @Override
    public int hashCode() { return value.hashCode(); }

    @Override
    public String toString() { return quote(value); }

    /**
     * Always uses double quotes here, while Minecraft picks single quotes when the first quote in
     * the text is a double one.
     */
    static String quote(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
