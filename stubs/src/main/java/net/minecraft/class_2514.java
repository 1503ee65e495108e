// Stand-in for Minecraft's AbstractNbtNumber (class_2514); not the game's code.
package net.minecraft;

/** An immutable numeric NBT value (type id 1, byte, or 3, int). */
public abstract class class_2514 implements class_2520 {
    private final Number value;
    private final byte type;
    private final String suffix;

    protected class_2514(Number value, int type, String suffix) {
        this.value = value;
        this.type = (byte) type;
        this.suffix = suffix;
    }

    public Number numberValue() { return value; }

    @Override
    public byte method_10711() { return type; }

    @Override
    public class_2520 method_10707() { return this; }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2514 n && n.type == type && n.value.equals(value);
    }

    @Override
    public int hashCode() { return value.hashCode(); }

    @Override
    public String toString() { return value + suffix; }
}
