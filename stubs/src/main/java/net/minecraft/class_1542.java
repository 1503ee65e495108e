// Stand-in for Minecraft's ItemEntity (class_1542); not the game's code.
package net.minecraft;

/** An item stack lying (or flying) in the world. */
public class class_1542 extends class_1297 {
    private final class_1799 stack;

    public class_1542(class_1937 world, double x, double y, double z, class_1799 stack) {
        super(class_1299.ITEM, world);
        this.stack = stack;
        // Starts at rest, where Minecraft gives a small random velocity.
        method_23327(x, y, z);
    }

    public class_1799 method_6983() { return stack; }
}
