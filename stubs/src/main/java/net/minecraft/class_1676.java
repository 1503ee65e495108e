// Stand-in for Minecraft's ProjectileEntity (class_1676); not the game's code.
package net.minecraft;

import java.util.ArrayList;

/** A flying projectile: it moves by its velocity each tick, falls by its gravity and stops at what it hits. */
public abstract class class_1676 extends class_1297 {
    private class_1297 owner;
    private final double gravity;

    protected class_1676(class_1299<?> type, class_1937 world, double gravity) {
        super(type, world);
        this.gravity = gravity;
    }

    public void method_7432(class_1297 owner) { this.owner = owner; }

    public class_1297 method_24921() { return owner; }

    /** Flies along (x, y, z) at the speed, spread by up to divergence. */
    public void method_7485(double x, double y, double z, float speed, float divergence) {
        java.util.Random r = new java.util.Random();
        class_243 v = new class_243(x, y, z).method_1029()
                .method_1031(r.nextGaussian() * 0.0075 * divergence, r.nextGaussian() * 0.0075 * divergence, r.nextGaussian() * 0.0075 * divergence)
                .method_1021(speed);
        method_18799(v);
        setRotation((float) Math.toDegrees(Math.atan2(-v.field_1352, v.field_1350)), (float) Math.toDegrees(-Math.atan2(v.field_1351, Math.hypot(v.field_1352, v.field_1350))));
    }

    /** Flies where a shooter with that pitch and yaw looks, plus the shooter's own velocity. */
    public void method_24919(class_1297 shooter, float pitch, float yaw, float roll, float speed, float divergence) {
        double p = Math.toRadians(pitch), w = Math.toRadians(yaw);
        method_7485(-Math.sin(w) * Math.cos(p), -Math.sin(Math.toRadians(pitch + roll)), Math.cos(w) * Math.cos(p), speed, divergence);
        // Adds all of the shooter's velocity; Minecraft leaves out its vertical part when the
        // shooter is on the ground.
        method_18799(method_18798().method_1019(shooter.method_18798()));
    }

    @Override
    public void method_5773() {
        super.method_5773();
        class_243 next = getPos().method_1019(method_18798());
        for (class_1297 e : new ArrayList<>(method_37908().getEntities())) {
            // An entity is hit only when its block position equals the next position's block;
            // Minecraft tests the path against entity boxes.
            if (e != this && e != owner && e instanceof class_1309 && e.method_24515().equals(class_2338.method_49638(next))) {
                onHit(e);
                method_31472();
                return;
            }
        }
        if (!method_37908().method_8320(class_2338.method_49638(next)).method_26220(method_37908(), null).method_1110() || field_6012 > 1200) {
            onHit(null);
            method_31472();
            return;
        }
        method_23327(next.field_1352, next.field_1351, next.field_1350);
        // Only gravity changes the velocity; Minecraft's thrown projectiles also slow by 0.99 each
        // tick.
        method_18799(method_18798().method_1031(0, -gravity, 0));
    }

    /** Hits an entity, or a block when target is null. */
    protected void onHit(class_1297 target) {
    }
}
