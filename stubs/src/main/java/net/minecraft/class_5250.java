// Stand-in for Minecraft's MutableText (class_5250); not the game's code.
package net.minecraft;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

/** A literal text with formatting and appended siblings. */
public class class_5250 implements class_2561 {
    private final String content;
    private final Set<class_124> formatting = EnumSet.noneOf(class_124.class);
    private final List<class_2561> siblings = new ArrayList<>();

    public class_5250(String content) { this.content = content; }

    public class_5250 method_10852(class_2561 sibling) {
        siblings.add(sibling);
        return this;
    }

    public class_5250 method_27692(class_124 f) {
        formatting.add(f);
        return this;
    }

    public class_5250 method_27695(class_124... fs) {
        for (class_124 f : fs) formatting.add(f);
        return this;
    }

    @Override
    public Set<class_124> getFormatting() { return formatting; }

    @Override
    public String getString() {
        StringBuilder sb = new StringBuilder(content);
        for (class_2561 s : siblings) sb.append(s.getString());
        return sb.toString();
    }

    /**
     * toString gives only the plain string here, while the game's MutableText also prints its
     * siblings and style.
     */
    @Override
    public String toString() { return getString(); }
}
