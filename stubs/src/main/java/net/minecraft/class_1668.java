// Stand-in for Minecraft's ExplosiveProjectileEntity (class_1668); not the game's code.
package net.minecraft;

/** A projectile with no gravity: each tick its power (powerX/Y/Z) adds to its velocity and drag of 0.95 slows it. */
public abstract class class_1668 extends class_1676 {
    public double field_7601, field_7600, field_7599;

    protected class_1668(class_1299<?> type, class_1937 world) {
        super(type, world, 0);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // Drag is always 0.95 here; Minecraft uses 0.8 in water.
        method_18799(method_18798().method_1031(field_7601, field_7600, field_7599).method_1021(0.95));
    }
}
