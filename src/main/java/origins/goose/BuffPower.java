/*
 * Runs a list of effects on use, gated by a cooldown kept per player for each instance. Buffs are
 * added by chaining addBuff; use then checks lastUse, records the time, sends the cooldown sync
 * under the power's name, applies every entry in insertion order and finally shows
 * activationMessage.
 */
package origins.goose;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/** Generic active power: on use, apply a list of effects to the player. */
public class BuffPower extends Power {

    /**
     * The class_1293 call in use passes durationTicks before amplifier, the reverse of this
     * record's field order.
     */
    private record BuffEntry(net.minecraft.class_1291 effect, int amplifier, int durationTicks) {}

    private final long cooldownMillis;
    private final String activationMessage;
    private final List<BuffEntry> buffs = new ArrayList<>();

    public BuffPower(net.minecraft.class_2960 id, String name, String desc,
                     long cooldownMillis, String activationMessage) {
        super(id, name, desc, true);
        this.cooldownMillis    = cooldownMillis;
        this.activationMessage = activationMessage;
    }

    /** Fluent builder — add a buff to this power. Returns self for chaining. */
    public BuffPower addBuff(net.minecraft.class_1291 effect, int amplifier, int durationTicks) {
        buffs.add(new BuffEntry(effect, amplifier, durationTicks));
        return this;
    }

    // ── Cooldown tracking ───────────────────────────────────────────────────

    private final Map<UUID, Long> lastUse = new HashMap<>();

    /**
     * Each BuffPower instance keeps its own last-use time per player.
     */
    @Override
    public void use(net.minecraft.class_3222 player) {
        UUID uuid = player.method_5667();
        long now  = System.currentTimeMillis();
        // A missing entry reads as 0, so now - last is the whole clock reading and a first use
        // passes unless cooldownMillis exceeds it.
        long last = lastUse.getOrDefault(uuid, 0L);

        if (now - last < cooldownMillis) {
            // Integer division truncates: a cooldown of 10000 with 2500 elapsed gives 7500 / 1000
            // = 7, shown as 7s.
            long remaining = (cooldownMillis - (now - last)) / 1000;
            player.method_7353(
                net.minecraft.class_2561.method_43470(
                    "§c" + getName() + " on cooldown! " + remaining + "s remaining."), true);
            return;
        }
        lastUse.put(uuid, now);
        OriginsNetworking.sendCooldownSync(player, getName(), cooldownMillis);

        for (BuffEntry buff : buffs) {
            player.method_6092(new net.minecraft.class_1293(
                    buff.effect(), buff.durationTicks(), buff.amplifier(),
                    false, true, true));
        }

        player.method_7353(
            net.minecraft.class_2561.method_43470(activationMessage), true);
    }
}
