package origins.goose;

import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

/**
 * Keeps two debuffs on the player while they are in the Nether and takes them
 * away again once the player leaves or loses the power.
 *
 * Only effects that look like ours (same amplifier, ambient) are removed.
 */
public class NetherCursePower extends Power {

    private final int amplifier;

    public NetherCursePower(class_2960 id, String name, String description,
                            int amplifier) {
        super(id, name, description, false);
        this.amplifier = amplifier;
    }

    @Override
    public void tick(class_3222 player) {
        // Reference comparison of the world key; any world other than class_1937.field_25180 takes
        // the removal branch.
        boolean inNether = player.method_37908().method_27983()
                == class_1937.field_25180;
        if (inNether) {
            applyOrRefresh(player, class_1294.field_5909);
            applyOrRefresh(player, class_1294.field_5911);
        } else {
            removeIfOurs(player, class_1294.field_5909);
            removeIfOurs(player, class_1294.field_5911);
        }
    }

    /** Apply the effect, or top it up when it is not stronger than ours and about to run out. */
    private void applyOrRefresh(class_3222 player,
                                 class_1291 type) {
        var cur = player.method_6112(type);
        // Reads as cur == null || (level <= amplifier && remaining < 40). A stronger effect is
        // never overwritten; ours gets 60 and is re-applied once it drops below 40.
        if (cur == null || cur.method_5578() <= amplifier && cur.method_5584() < 40)
            player.method_6092(new class_1293(
                    type, 60, amplifier, true, false, true));
    }

    /** Remove effects that were applied by this power (amplifier matches, ambient). */
    private void removeIfOurs(class_3222 player,
                               class_1291 type) {
        var cur = player.method_6112(type);
        // Needs the exact amplifier and cur.method_5591(), so the same effect at another level
        // outlives leaving the Nether.
        if (cur != null && cur.method_5578() == amplifier && cur.method_5591())
            player.method_6016(type);
    }

    @Override
    public void onRemove(class_3222 player) {
        removeIfOurs(player, class_1294.field_5909);
        removeIfOurs(player, class_1294.field_5911);
    }
}
