// Stand-in for Minecraft's AbstractSkeletonEntity (class_1547); not the game's code.
package net.minecraft;

public abstract class class_1547 extends class_1308 {
    protected class_1547(class_1299<? extends class_1308> type, class_1937 world) {
        super(type, world);
    }

    @Override
    protected boolean isHostile() { return true; }
}
