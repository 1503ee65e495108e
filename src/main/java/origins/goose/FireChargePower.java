/*
 * Fires three small fireballs from just in front of the player's eye point, one straight along the
 * look vector and two tilted sideways, then spawns a particle ring, a second particle burst and a
 * sound. The cooldown map is static, so every FireChargePower instance shares it, and it is
 * written only after all three projectiles exist.
 */
package origins.goose;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Fire Charge Shoot — on use, fires 3 small fireballs in a spread pattern.
 *
 * Cooldown enforced server-side.
 */
public class FireChargePower extends Power {

    private final long cooldownMillis;
    private static final Map<UUID, Long> LAST_USE = new HashMap<>();

    public FireChargePower(net.minecraft.class_2960 id, String name, String desc, long cooldownMillis) {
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
                net.minecraft.class_2561.method_43470("§cFire charge cooldown: " + remaining + "s"), true);
            return;
        }

        net.minecraft.class_3218 world = (net.minecraft.class_3218) player.method_37908();

        double px = player.method_23317();
        // py comes from method_23320, not method_23318, so projectiles and particles start at that
        // height while the sound later uses method_23318.
        double py = player.method_23320();
        double pz = player.method_23321();

        net.minecraft.class_243 look = player.method_5828(1.0F);

        // Spread pattern: center, slight left, slight right
        // Using a small sideways offset along the right vector
        double spreadAngle = 0.15;
        net.minecraft.class_243 up = new net.minecraft.class_243(0, 1, 0);
        // right comes from look and the fixed up vector and is rescaled by method_1029. The side
        // shots add plus or minus spreadAngle times it to look, so spreadAngle acts as a sideways
        // length, not an angle in radians.
        net.minecraft.class_243 right = look.method_1036(up).method_1029();

        net.minecraft.class_243[] directions = {
            look,
            look.method_1019(right.method_1021(spreadAngle)).method_1029(),
            look.method_1019(right.method_1021(-spreadAngle)).method_1029()
        };

        for (net.minecraft.class_243 dir : directions) {
            net.minecraft.class_1677 fireball = new net.minecraft.class_1677(
                net.minecraft.class_1299.field_6049, world); // SMALL_FIREBALL
            fireball.method_7432(player);
            // Each fireball spawns 0.5 along its own direction from the eye point, so the side
            // shots start slightly apart from the centre one.
            fireball.method_23327(px + dir.field_1352 * 0.5, py + dir.field_1351 * 0.5, pz + dir.field_1350 * 0.5);
            fireball.method_18800(dir.field_1352, dir.field_1351, dir.field_1350);
            // A power of 0.1 along the direction each tick keeps drag from stalling it.
            fireball.field_7601 = dir.field_1352 * 0.1;
            fireball.field_7600 = dir.field_1351 * 0.1;
            fireball.field_7599 = dir.field_1350 * 0.1;
            world.method_8649(fireball);
        }

        // Fire burst on player
        for (int i = 0; i < 12; i++) {
            // Twelve points at 30° steps on a circle of radius 0.4, 0.2 below eye height. The
            // values after the count carry look.x and look.z times 0.3.
            double angle = 2 * Math.PI * i / 12.0;
            double dx = Math.cos(angle) * 0.4;
            double dz = Math.sin(angle) * 0.4;
            world.method_14199(
                net.minecraft.class_2398.field_11240,
                px + dx, py - 0.2, pz + dz, 1,
                look.field_1352 * 0.3, 0.05, look.field_1350 * 0.3, 0.02
            );
        }
        world.method_14199(net.minecraft.class_2398.field_11251,
            px, py, pz, 6, 0.2, 0.2, 0.2, 0.02);

        world.method_43128(null, px, player.method_23318(), pz,
            net.minecraft.class_3417.field_14970,
            net.minecraft.class_3419.field_15248, 1.0F, 1.0F);

        LAST_USE.put(player.method_5667(), now);
        OriginsNetworking.sendCooldownSync(player, getName(), cooldownMillis);
    }
}
