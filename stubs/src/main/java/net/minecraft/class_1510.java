// Stand-in for Minecraft's EnderDragonEntity (class_1510); not the game's code.
package net.minecraft;

public class class_1510 extends class_1308 {
    public class_1510(class_1299<? extends class_1308> type, class_1937 world) {
        super(type, world);
    }

    @Override
    protected boolean isHostile() { return true; }
}
