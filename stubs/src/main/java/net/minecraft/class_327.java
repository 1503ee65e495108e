// Stand-in for Minecraft's TextRenderer (class_327); not the game's code.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Measures text with a fixed width per character and wraps it into lines. */
public class class_327 {
    /**
     * Every character is 6 pixels wide here, unlike the game's font, whose glyphs differ in width,
     * so widths and wraps differ from the game's.
     */
    static final int CHAR_WIDTH = 6;

    public final int field_2000 = 9;

    /** Width in pixels; a § code and the character after it take none. */
    public int method_1727(String text) {
        int w = 0;
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == '§') i++;
            else w += CHAR_WIDTH;
        }
        return w;
    }

    /** Greedy word wrap; a word longer than a line is split. */
    public List<class_5481> method_1728(class_5348 text, int maxWidth) {
        List<class_5481> lines = new ArrayList<>();
        for (String paragraph : text.getString().split("\n", -1)) {
            String line = null;
            for (String word : paragraph.split(" ", -1)) {
                if (line != null && method_1727(line + " " + word) <= maxWidth) {
                    line += " " + word;
                    continue;
                }
                if (line != null) add(lines, line);
                while (word.length() > 1 && method_1727(word) > maxWidth) {
                    int n = 1;
                    while (n < word.length() && method_1727(word.substring(0, n + 1)) <= maxWidth) n++;
                    add(lines, word.substring(0, n));
                    word = word.substring(n);
                }
                line = word;
            }
            add(lines, line);
        }
        return lines;
    }

    private static void add(List<class_5481> lines, String line) {
        lines.add(() -> line);
    }
}
