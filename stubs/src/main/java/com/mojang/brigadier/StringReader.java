// Stand-in for Brigadier's StringReader; not Mojang's code.
package com.mojang.brigadier;

public class StringReader {
    private final String string;
    private int cursor;

    public StringReader(String string) {
        this.string = string;
    }

    public StringReader(StringReader other) {
        this.string = other.string;
        this.cursor = other.cursor;
    }

    public String getString() {
        return string;
    }

    public int getCursor() {
        return cursor;
    }

    public void setCursor(int cursor) {
        this.cursor = cursor;
    }

    public boolean canRead(int length) {
        return cursor + length <= string.length();
    }

    public boolean canRead() {
        return canRead(1);
    }

    public char peek() {
        return string.charAt(cursor);
    }

    public void skip() {
        cursor++;
    }

    public String getRemaining() {
        return string.substring(cursor);
    }

    /** Reads ASCII letters, digits and {@code _-.+}. */
    public String readUnquotedString() {
        int start = cursor;
        while (canRead() && isUnquotedChar(peek())) {
            cursor++;
        }
        return string.substring(start, cursor);
    }

    private static boolean isUnquotedChar(char c) {
        return c < 128 && Character.isLetterOrDigit(c) || "_-.+".indexOf(c) >= 0;
    }
}
