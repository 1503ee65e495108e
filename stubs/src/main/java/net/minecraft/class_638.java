// Stand-in for Minecraft's ClientWorld (class_638); not the game's code.
package net.minecraft;

/** The client's copy of the world the player is in. */
public class class_638 extends class_1937 {
    public class_638(class_5321<class_1937> key, int groundTop) {
        super(key, class_2246.STONE, groundTop, false);
    }
}
