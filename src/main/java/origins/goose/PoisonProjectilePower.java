/*
 * An active power that fires one arrow carrying a poison effect, limited by a per-player
 * wall-clock cooldown. use checks the static LAST_USE map, records the new time, tells the client
 * to show the cooldown, then builds, places, aims and spawns the arrow.
 */
package origins.goose;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1667;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

public class PoisonProjectilePower extends Power {

    private final long cooldownMillis;
    private final int poisonDuration;
    private final int poisonAmplifier;

    private static final Map<UUID, Long> LAST_USE = new HashMap<>();

    public PoisonProjectilePower(class_2960 id, String name, String description,
                                  long cooldownMillis, int poisonDuration, int poisonAmplifier) {
        super(id, name, description, true);
        this.cooldownMillis = cooldownMillis;
        this.poisonDuration = poisonDuration;
        this.poisonAmplifier = poisonAmplifier;
    }

    @Override
    public void use(class_3222 player) {
        UUID uuid = player.method_5667();
        long now = System.currentTimeMillis();
        // A player with no record reads as 0, so their first use passes the check.
        long lastUsed = LAST_USE.getOrDefault(uuid, 0L);

        if (now - lastUsed < cooldownMillis) {
            // Remaining seconds round down. For example, a 7500 ms cooldown used 3000 ms ago shows
            // 4s.
            long remaining = (cooldownMillis - (now - lastUsed)) / 1000;
            player.method_7353(class_2561.method_43470("§cPoison Shot on cooldown! " + remaining + "s remaining."), true);
            return;
        }

        // The time is recorded before the arrow is built, so the cooldown starts even if a later
        // step throws.
        LAST_USE.put(uuid, now);
        OriginsNetworking.sendCooldownSync(player, getName(), cooldownMillis);

        class_1937 world = player.method_37908();
        class_243 look = player.method_5828(1.0f);

        class_1667 arrow = new class_1667(class_1299.field_6122, world);
        arrow.method_7432(player);

        // position arrow in front of the player's eyes
        arrow.method_23327(
            player.method_23317() + look.field_1352 * 0.5,
            player.method_23320() + look.field_1351 * 0.5,
            player.method_23321() + look.field_1350 * 0.5
        );

        // arrow velocity: (dx, dy, dz, speed, inaccuracy)
        arrow.method_7485(look.field_1352, look.field_1351, look.field_1350, 2.0f, 0.0f);

        // attach poison effect to arrow
        arrow.method_7463(new class_1293(
            class_1294.field_5899, poisonDuration, poisonAmplifier));

        world.method_8649(arrow);

        player.method_7353(class_2561.method_43470("§2Poison Shot!"), true);
    }
}
