/*
 * A toggled phase power backed by a per-player resource measured in ticks. onApply fills the
 * resource. use starts phasing if any resource remains. tick drains one unit per tick while
 * phasing and ends phasing with a penalty at zero, or otherwise regenerates one unit per tick. The
 * phasing flag sits in a static concurrent map keyed by UUID, which setPhasingClient also writes,
 * so isPhasing works on either side.
 */
package origins.goose;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

public class PhasePower extends Power {

    private final int resourceMax;
    public final long cooldownMillis;

    private static final Map<UUID, Boolean> PHASING = new ConcurrentHashMap<>();
    private static final Map<UUID, Integer> RESOURCE = new HashMap<>();

    public PhasePower(class_2960 id, String name, String description, int resourceMax, long cooldownMillis) {
        super(id, name, description, true);
        // The cap never falls below 20 ticks. For example, a configured 5 becomes 20.
        this.resourceMax = Math.max(20, resourceMax);
        this.cooldownMillis = cooldownMillis;
    }

    public static boolean isPhasing(UUID uuid) {
        return PHASING.getOrDefault(uuid, false);
    }

    /**
     * Records a player's phase state on the client side.
     */
    public static void setPhasingClient(UUID uuid, boolean phasing) {
        // Passing false removes the entry instead of storing false; isPhasing reads both as not
        // phasing.
        if (phasing) PHASING.put(uuid, true);
        else PHASING.remove(uuid);
    }

    @Override
    public void onApply(class_3222 player) {
        UUID uuid = player.method_5667();
        RESOURCE.put(uuid, resourceMax);
        PHASING.put(uuid, false);
    }

    @Override
    public void use(class_3222 player) {
        UUID uuid = player.method_5667();
        if (isPhasing(uuid)) {
            // toggle off
            deactivate(player, false);
            return;
        }
        // A player with no entry reads as having a full resource.
        int res = RESOURCE.getOrDefault(uuid, resourceMax);
        if (res <= 0) {
            player.method_7353(class_2561.method_43470("§7Phase exhausted — wait for it to recharge."), true);
            return;
        }
        PHASING.put(uuid, true);
        player.field_5960 = true;
        player.method_31549().field_7478 = true;
        player.method_31549().field_7479 = true;
        player.method_7355();
        OriginsNetworking.sendPhaseState(player, true);
        // The overlay length is the remaining resource converted at 50 ms per tick. For example,
        // 100 ticks left shows as 5000 ms.
        OriginsNetworking.sendCooldownSync(player, "Phase", res * 50L);
        player.method_7353(class_2561.method_43470("§dPhasing through blocks..."), true);
    }

    private void deactivate(class_3222 player, boolean exhausted) {
        UUID uuid = player.method_5667();
        // Returns early when not phasing, so repeated calls send no packet or message.
        if (!isPhasing(uuid)) return;
        PHASING.put(uuid, false);
        player.field_5960 = false;
        // don't strip flight from real creative/spectator
        if (!player.method_7337() && !player.method_7325()) {
            player.method_31549().field_7478 = false;
            player.method_31549().field_7479 = false;
            player.method_7355();
        }
        OriginsNetworking.sendPhaseState(player, false);
        if (exhausted) {
            // Running dry adds a 100-tick effect at amplifier 1 as the penalty. An ended or
            // removed phase adds nothing.
            player.method_6092(new class_1293(class_1294.field_5920, 100, 1, false, true, true));
            player.method_7353(class_2561.method_43470("§4Phase exhausted!"), true);
        } else {
            player.method_7353(class_2561.method_43470("§7Phase ended."), true);
        }
    }

    @Override
    public void tick(class_3222 player) {
        UUID uuid = player.method_5667();
        int res = RESOURCE.getOrDefault(uuid, resourceMax);
        if (isPhasing(uuid)) {
            // re-apply every tick in case something reset it
            if (!player.field_5960) player.field_5960 = true;
            // keep flight enabled while phasing
            if (!player.method_31549().field_7479 || !player.method_31549().field_7478) {
                player.method_31549().field_7478 = true;
                player.method_31549().field_7479 = true;
                player.method_7355();
            }
            // For example, with 3 units left, successive ticks give 2, 1 and 0, and the tick that
            // reaches 0 calls deactivate with the penalty.
            res = Math.max(0, res - 1);
            RESOURCE.put(uuid, res);
            if (res <= 0) deactivate(player, true);
        } else {
            // passive regen 1/tick
            if (res < resourceMax) RESOURCE.put(uuid, Math.min(resourceMax, res + 1));
        }
    }

    @Override
    public void onRemove(class_3222 player) {
        UUID uuid = player.method_5667();
        if (isPhasing(uuid)) deactivate(player, false);
        // The resource entry is dropped; a later onApply sets it back to resourceMax.
        RESOURCE.remove(uuid);
    }
}
