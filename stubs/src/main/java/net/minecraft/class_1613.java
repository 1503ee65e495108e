// Stand-in for Minecraft's SkeletonEntity (class_1613); not the game's code.
package net.minecraft;

public class class_1613 extends class_1547 {
    public class_1613(class_1299<? extends class_1308> type, class_1937 world) {
        super(type, world);
    }
}
