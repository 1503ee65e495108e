// Stand-in for Minecraft's SnowballEntity (class_1680); not the game's code.
package net.minecraft;

/** A snowball: it only knocks. */
public class class_1680 extends class_1676 {
    public class_1680(class_1299<? extends class_1680> type, class_1937 world) {
        // Hits do nothing; Minecraft's snowball knocks back and hurts blazes.
        super(type, world, 0.03);
    }
}
