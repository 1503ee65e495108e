/*
 * Spawns projectileCount snowballs at one point half a block along the look vector from eye
 * height, each with its own random jitter, after a cooldown check. The check uses a static
 * per-player map that all IceBreathPower instances share. The timestamp is stored before any
 * snowball exists, so a projectileCount of zero or less still starts the cooldown and shows the
 * message.
 */
package origins.goose;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Active power: fires a spread of snowballs in the look direction, with a per-player cooldown.
 */
public class IceBreathPower extends Power {

    private final int projectileCount;
    private final float spread;
    private final long cooldownMillis;

    private static final Map<UUID, Long> LAST_USE = new HashMap<>();
    /**
     * One generator is shared by all instances and all calls.
     */
    private static final java.util.Random random = new java.util.Random();

    public IceBreathPower(net.minecraft.class_2960 id, String name, String desc,
                          int projectileCount, float spread, long cooldownMillis) {
        super(id, name, desc, true);
        this.projectileCount = projectileCount;
        this.spread = spread;
        this.cooldownMillis = cooldownMillis;
    }

    @Override
    public void use(net.minecraft.class_3222 player) {
        UUID uuid = player.method_5667();
        long now  = System.currentTimeMillis();
        long last = LAST_USE.getOrDefault(uuid, 0L);

        if (now - last < cooldownMillis) {
            long remaining = (cooldownMillis - (now - last)) / 1000;
            player.method_7353(
                net.minecraft.class_2561.method_43470("§cIcy Breath on cooldown! " + remaining + "s remaining."), true);
            return;
        }

        LAST_USE.put(uuid, now);
        OriginsNetworking.sendCooldownSync(player, getName(), cooldownMillis);
        net.minecraft.class_1937 world = player.method_37908();
        net.minecraft.class_243 look = player.method_5828(1.0F);
        double speed = 1.5;

        for (int i = 0; i < projectileCount; i++) {
            net.minecraft.class_1680 snowball = new net.minecraft.class_1680(
                net.minecraft.class_1299.field_6068, world);
            snowball.method_7432(player);

            // Each horizontal part varies by up to plus or minus spread/2, and the vertical part
            // by plus or minus spread/4. With spread 0.4 and look.x 1, sx falls between 0.8 and
            // 1.2.
            double sx = look.field_1352 + (random.nextDouble() - 0.5) * spread;
            double sy = look.field_1351 + (random.nextDouble() - 0.5) * spread * 0.5;
            double sz = look.field_1350 + (random.nextDouble() - 0.5) * spread;

            snowball.method_23327(
                player.method_23317() + look.field_1352 * 0.5,
                player.method_23320() + look.field_1351 * 0.5,
                player.method_23321() + look.field_1350 * 0.5
            );
            // The jittered vector is scaled by 1.5 without being normalised, so its length, and
            // with it the speed, varies a little per snowball.
            snowball.method_18800(sx * speed, sy * speed, sz * speed);
            world.method_8649(snowball);
        }

        player.method_7353(
            net.minecraft.class_2561.method_43470("§bIcy Breath!"), true);
    }
}
