// Stand-in for Minecraft's EnderPearlEntity (class_1684); not the game's code.
package net.minecraft;

/** An ender pearl: where it lands, its owner arrives. */
public class class_1684 extends class_1676 {
    public class_1684(class_1299<? extends class_1684> type, class_1937 world) {
        super(type, world, 0.03);
    }

    @Override
    protected void onHit(class_1297 target) {
        class_1297 owner = method_24921();
        // Only moves the owner; Minecraft's pearl also deals it 5 fall damage.
        if (owner != null) owner.method_23327(method_23317(), method_23318(), method_23321());
    }
}
