/*
 * Throws an ender pearl owned by the player, with a particle ring, a central burst and two sounds,
 * once the per-player cooldown in the static LAST_USE map has passed. The timestamp and cooldown
 * sync are written only after the pearl is spawned, so a rejected use changes no state.
 */
package origins.goose;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/** Active power: launches an ender pearl, with a per-player cooldown. */
public class EnderTeleportPower extends Power {

    // Cooldown in milliseconds
    private final long cooldownMillis;

    private static final Map<UUID, Long> LAST_USE = new HashMap<>();

    public EnderTeleportPower(net.minecraft.class_2960 id, String name, String desc, long cooldownMillis) {
        super(id, name, desc, true);
        this.cooldownMillis = cooldownMillis;
    }

    @Override
    public void use(net.minecraft.class_3222 player) {
        long now = System.currentTimeMillis();
        long lastUsed = LAST_USE.getOrDefault(player.method_5667(), 0L);
        long elapsed = now - lastUsed;

        if (elapsed < cooldownMillis) {
            long remaining = (cooldownMillis - elapsed) / 1000;
            player.method_7353(
                net.minecraft.class_2561.method_43470("§cTeleport cooldown: " + remaining + "s"), true);
            return;
        }

        // The cast needs the player's world to be a class_3218; otherwise a ClassCastException is
        // thrown before anything spawns.
        net.minecraft.class_3218 world = (net.minecraft.class_3218) player.method_37908();
        double px = player.method_23317();
        double py = player.method_23318();
        double pz = player.method_23321();

        // --- Teleport burst vfx at origin point ---
        // Ring of portal particles around the player, drifting inward
        for (int i = 0; i < 20; i++) {
            double angle = 2 * Math.PI * i / 20.0;
            double radius = 1.2;
            double dx = Math.cos(angle) * radius;
            double dz = Math.sin(angle) * radius;
            // Heights cycle through 0.5, 0.8, 1.1, 1.4 and 1.7, so each height repeats four times
            // around the 20 points at 18° steps.
            double yOff = 0.5 + (i % 5) * 0.3;
            // The three values after the count are the negated offset times 0.3, which points back
            // at the centre. At i = 0, the offset (1.2, 0) gives (-0.36, 0.1, 0).
            world.method_14199(
                net.minecraft.class_2398.field_11214,
                px + dx, py + yOff, pz + dz, 2,
                -dx * 0.3, 0.1, -dz * 0.3, 0.5
            );
        }
        // Central burst of particles
        world.method_14199(
            net.minecraft.class_2398.field_23190,
            px, py + 1.0, pz, 15, 0.5, 0.5, 0.5, 0.1
        );

        // --- Launch the pearl ---
        net.minecraft.class_1684 pearl = new net.minecraft.class_1684(
            net.minecraft.class_1299.field_6082, world);
        pearl.method_7432(player);
        // The pearl starts 0.1 below the method_23320 height, at the player's x and z.
        pearl.method_23327(px, player.method_23320() - 0.1, pz);

        // Throw straight forward at player's yaw / pitch
        pearl.method_24919(player, player.method_36455(), player.method_36454(),
            0.0F, 1.5F, 1.0F);
        world.method_8649(pearl);

        // The two sounds at the player's block position share a category but differ in their float
        // pairs, 0.5, 0.4 and 0.3, 1.5.
        world.method_8396(null, player.method_24515(),
            net.minecraft.class_3417.field_14757,
            net.minecraft.class_3419.field_15248, 0.5F, 0.4F);
        world.method_8396(null, player.method_24515(),
            net.minecraft.class_3417.field_14879,
            net.minecraft.class_3419.field_15248, 0.3F, 1.5F);

        LAST_USE.put(player.method_5667(), now);
        OriginsNetworking.sendCooldownSync(player, getName(), cooldownMillis);
    }
}
