/*
 * Keeps a per-player climbing flag in one static map shared by every ClimbingPower instance, keyed
 * by the player's UUID. onApply sets the flag, use flips it and reports the new state, onRemove
 * drops it, and isClimbingActive lets other code read it.
 */
package origins.goose;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

/**
 * Wall climbing, on from the moment the power is applied; the secondary key toggles it.
 * LivingEntityMixin does the climbing itself.
 */
public class ClimbingPower extends Power {

    /**
     * Static, so a player's flag is the same whichever instance set it, and a player without an
     * entry reads as off.
     */
    private static final Map<UUID, Boolean> ACTIVE = new HashMap<>();

    public ClimbingPower(class_2960 id, String name, String description) {
        super(id, name, description, true);
    }

    public static boolean isClimbingActive(UUID uuid) {
        return ACTIVE.getOrDefault(uuid, false);
    }

    @Override
    public void onApply(class_3222 player) {
        ACTIVE.put(player.method_5667(), true);
    }

    @Override
    public void use(class_3222 player) {
        // Flips the stored flag, so the first press after onApply turns climbing off and the next
        // turns it back on.
        boolean on = !isClimbingActive(player.method_5667());
        ACTIVE.put(player.method_5667(), on);
        player.method_7353(class_2561.method_43470(on ? "§aClimbing enabled" : "§7Climbing disabled"), true);
    }

    @Override
    public void onRemove(class_3222 player) {
        ACTIVE.remove(player.method_5667());
    }
}
