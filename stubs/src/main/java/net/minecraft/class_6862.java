// Stand-in for Minecraft's TagKey (class_6862); not the game's code.
package net.minecraft;

import java.util.Set;

/** A named tag with its member keys. */
public record class_6862<T>(class_2960 id, Set<class_5321<T>> members) {
    /**
     * The game's TagKey holds no members; they come from the registry's loaded tags.
     */
    public boolean contains(class_5321<T> key) { return members.contains(key); }
}
