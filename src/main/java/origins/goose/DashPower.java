/*
 * Pushes the player along the look vector on use. One static timestamp map is shared by all
 * DashPower instances, so they share one cooldown per player. A use inside the cooldown only
 * reports the whole seconds left.
 */
package origins.goose;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/** Active power: applies a forward launch burst, capped by a per-player cooldown. */
public class DashPower extends Power {

    private final float dashStrength;
    private final long cooldownMillis;

    private static final Map<UUID, Long> LAST_USE = new HashMap<>();

    public DashPower(net.minecraft.class_2960 id, String name, String desc,
                     float dashStrength, long cooldownMillis) {
        super(id, name, desc, true);
        this.dashStrength = dashStrength;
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
                net.minecraft.class_2561.method_43470("§cDash on cooldown! " + remaining + "s remaining."), true);
            return;
        }

        LAST_USE.put(uuid, now);
        OriginsNetworking.sendCooldownSync(player, getName(), cooldownMillis);
        net.minecraft.class_243 look = player.method_5828(1.0F);
        double vx = look.field_1352 * dashStrength;
        // The vertical part is cut to 40 % and floored at 0.25, so a dash always lifts. A level
        // look at strength 2 gives 0, which becomes 0.25, and a look with y 0.8 gives 0.64.
        double vy = Math.max(look.field_1351 * dashStrength * 0.4, 0.25);
        double vz = look.field_1350 * dashStrength;

        player.method_18800(vx, vy, vz);
        // This is built after method_18800, so the class_2743 sent over the player's own
        // connection is made from the new values.
        player.field_13987.method_14364(new net.minecraft.class_2743(player));

        player.method_7353(
            net.minecraft.class_2561.method_43470("§6Dash!"), true);
    }
}
