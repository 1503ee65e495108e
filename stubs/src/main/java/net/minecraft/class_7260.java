// Stand-in for Minecraft's WardenEntity (class_7260); not the game's code.
package net.minecraft;

public class class_7260 extends class_1308 {
    public class_7260(class_1299<? extends class_1308> type, class_1937 world) {
        super(type, world);
    }

    @Override
    protected boolean isHostile() { return true; }
}
