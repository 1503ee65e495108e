// Stand-in for Minecraft's Entity (class_1297); not the game's code.
package net.minecraft;

import java.util.UUID;

import net.minecraft.server.MinecraftServer;

/** Any entity: position, velocity, rotation, block collisions, fire, air and freezing. */
public abstract class class_1297 {
    private static int nextId = 1;

    public boolean field_5960;   // noClip
    public int field_6012;       // age
    public float field_6017;     // fallDistance
    public int field_6008;       // timeUntilRegen: hurt cooldown ticks left
    protected final class_1299<?> type;
    class_1937 world;
    private int id = nextId++;
    private UUID uuid = UUID.randomUUID();
    private double x, y, z;
    private class_243 velocity = class_243.field_1353;
    private float yaw, pitch;
    private boolean onGround, sneaking, sprinting, removed;
    private int air = 300, fireTicks, frozenTicks;
    private class_243 movementMultiplier = class_243.field_1353;

    protected class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
    }

    public int method_5628() { return id; }

    public void setId(int id) { this.id = id; }

    public UUID method_5667() { return uuid; }

    public void setUuid(UUID uuid) { this.uuid = uuid; }

    public class_1937 method_37908() { return world; }

    public MinecraftServer method_5682() { return world instanceof class_3218 sw ? sw.method_8503() : null; }

    /**
     * Gives the type id as literal text, where Minecraft gives the custom name if one is set and
     * otherwise the type's translated name.
     */
    public class_2561 method_5477() { return class_2561.method_43470(type.id); }

    private static final class_8109 DAMAGE_SOURCES = new class_8109();

    public class_8109 method_48923() { return DAMAGE_SOURCES; }

    // ---- position and rotation ----

    public double method_23317() { return x; }

    public double method_23318() { return y; }

    public double method_23321() { return z; }

    public double method_23320() { return y + getEyeHeight(); }

    protected float getEyeHeight() { return type.height * 0.85f; }

    public void method_23327(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public class_243 getPos() { return new class_243(x, y, z); }

    public class_2338 method_24515() { return class_2338.method_49638(getPos()); }

    public float method_36454() { return yaw; }

    public float method_36455() { return pitch; }

    public void setRotation(float yaw, float pitch) {
        this.yaw = yaw;
        this.pitch = pitch;
    }

    /** The unit vector the entity looks along: yaw 0 is +z, yaw 90 is -x, pitch 90 straight down. */
    public class_243 method_5828(float tickDelta) {
        // tickDelta is ignored here and the current yaw and pitch are used, where Minecraft blends
        // from the previous tick's rotation.
        double p = Math.toRadians(pitch), w = Math.toRadians(yaw);
        return new class_243(-Math.sin(w) * Math.cos(p), -Math.sin(p), Math.cos(w) * Math.cos(p));
    }

    public class_243 method_18798() { return velocity; }

    public void method_18800(double x, double y, double z) { this.velocity = new class_243(x, y, z); }

    public void method_18799(class_243 v) { this.velocity = v; }

    // ---- state flags ----

    public boolean method_24828() { return onGround; }

    public void method_24830(boolean onGround) { this.onGround = onGround; }

    public boolean method_5715() { return sneaking; }

    public void method_5660(boolean sneaking) { this.sneaking = sneaking; }

    public boolean method_5624() { return sprinting; }

    public void method_5728(boolean sprinting) { this.sprinting = sprinting; }

    public boolean method_7325() { return false; }

    public boolean method_31481() { return removed; }

    public void method_31472() { removed = true; }

    public boolean method_5799() { return anyBlockInBox(class_2246.field_10382); }

    public boolean method_5869() { return world.method_8320(class_2338.method_49638(new class_243(x, method_23320(), z))).method_27852(class_2246.field_10382); }

    public boolean method_5771() { return anyBlockInBox(class_2246.field_10164); }

    public int method_5669() { return air; }

    public void method_5855(int air) { this.air = air; }

    public int method_5748() { return 300; }

    public boolean method_5809() { return fireTicks > 0; }

    public void method_5639(int seconds) { fireTicks = Math.max(fireTicks, seconds * 20); }

    public int method_32312() { return frozenTicks; }

    public void method_32317(int ticks) { frozenTicks = ticks; }

    public boolean method_5643(class_1282 source, float amount) { return false; }

    // ---- ticking and movement ----

    public void method_5773() {
        // Only ages the entity and counts fire down; unlike Minecraft's base tick, fire deals no
        // damage and air and frozen ticks never change.
        field_6012++;
        if (fireTicks > 0) fireTicks--;
    }

    /**
     * Moves by the given offset, axis by axis, stopping at solid blocks unless noClip. Landing after a
     * fall calls onLanding with the distance fallen; standing in a block that slows lets it slow the entity.
     */
    public void method_5784(class_1313 type, class_243 movement) {
        if (field_5960) {
            method_23327(x + movement.field_1352, y + movement.field_1351, z + movement.field_1350);
            return;
        }
        if (movementMultiplier.method_1033() > 1.0E-7) {
            movement = movement.method_18805(movementMultiplier.field_1352, movementMultiplier.field_1351, movementMultiplier.field_1350);
            movementMultiplier = class_243.field_1353;
            velocity = class_243.field_1353;
        }
        // Each axis is tested at the full new position with no step-up, where Minecraft lets
        // living entities step onto blocks up to 0.6 high.
        double nx = free(x + movement.field_1352, y, z) ? x + movement.field_1352 : x;
        double nz = free(nx, y, z + movement.field_1350) ? z + movement.field_1350 : z;
        double ny = y + movement.field_1351;
        boolean landed = false;
        if (!free(nx, ny, nz)) {
            ny = movement.field_1351 < 0 ? Math.floor(ny) + 1 : y;
            landed = movement.field_1351 < 0;
            velocity = new class_243(velocity.field_1352, 0, velocity.field_1350);
        }
        method_23327(nx, ny, nz);
        if (landed) {
            onGround = true;
            if (field_6017 > 0) onLanding(field_6017);
            field_6017 = 0;
        } else {
            onGround = movement.field_1351 <= 0 && !free(nx, ny - 0.01, nz);
            if (movement.field_1351 < 0 && !onGround) field_6017 -= (float) movement.field_1351;
        }
        class_2338 feet = method_24515();
        class_2680 state = world.method_8320(feet);
        state.method_26204().onEntityCollision(state, world, feet, this);
    }

    /** Called when a fall ends on the ground. */
    protected void onLanding(float fallDistance) {
    }

    /** Set by a block the entity stands in: its next move is scaled by the multiplier. */
    public void method_5844(class_2680 state, class_243 multiplier) {
        field_6017 = 0;
        movementMultiplier = multiplier;
    }

    /** Another entity bumps into this one: both are pushed apart along the line between them. */
    public void method_5697(class_1297 other) {
        if (field_5960 || other.field_5960) return;
        double dx = other.x - x, dz = other.z - z;
        double dist = Math.sqrt(dx * dx + dz * dz);
        if (dist < 0.01) return;
        dx = dx / dist * 0.05;
        dz = dz / dist * 0.05;
        method_18800(velocity.field_1352 - dx, velocity.field_1351, velocity.field_1350 - dz);
        other.method_18800(other.velocity.field_1352 + dx, other.velocity.field_1351, other.velocity.field_1350 + dz);
    }

    /** Whether the entity's box at that position overlaps no solid block. */
    private boolean free(double px, double py, double pz) {
        return !boxHas(px, py, pz, s -> !s.method_26220(world, null).method_1110());
    }

    private boolean anyBlockInBox(class_2248 block) {
        return boxHas(x, y, z, s -> s.method_27852(block));
    }

    private boolean boxHas(double px, double py, double pz, java.util.function.Predicate<class_2680> test) {
        double hw = type.width / 2 - 1.0E-4;
        for (int bx = (int) Math.floor(px - hw); bx <= (int) Math.floor(px + hw); bx++)
            for (int by = (int) Math.floor(py); by <= (int) Math.floor(py + type.height - 1.0E-4); by++)
                for (int bz = (int) Math.floor(pz - hw); bz <= (int) Math.floor(pz + hw); bz++)
                    if (test.test(world.method_8320(new class_2338(bx, by, bz)))) return true;
        return false;
    }

    @Override
    public String toString() { return type + "#" + id + getPos(); }
}
