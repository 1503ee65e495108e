/*
 * Shared logic for powers that turn one fluid block into one solid block under a moving player.
 * use flips a per-player flag and reports it, tick converts blocks while the flag is on, and
 * onRemove drops the flag. Subclasses only choose the two blocks.
 */
package origins.goose;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

/**
 * Toggled with the secondary key. While on and standing on the ground, every block of the fluid within
 * 2 blocks horizontally of the block under the feet, with air above it, becomes the solid block.
 */
public abstract class FluidWalkPower extends Power {

    /**
     * Per instance, not static, so each power object keeps its own flags, and a missing entry
     * means off.
     */
    private final Map<UUID, Boolean> active = new HashMap<>();
    private final class_2248 fluid;
    private final class_2248 solid;

    protected FluidWalkPower(class_2960 id, String name, String description, class_2248 fluid, class_2248 solid) {
        super(id, name, description, true);
        this.fluid = fluid;
        this.solid = solid;
    }

    @Override
    public void use(class_3222 player) {
        boolean on = !active.getOrDefault(player.method_5667(), false);
        active.put(player.method_5667(), on);
        player.method_7353(class_2561.method_43470((on ? "§a" : "§7") + getName() + (on ? " enabled" : " disabled")), true);
    }

    @Override
    public void tick(class_3222 player) {
        // Returns early unless the flag is on and method_24828 holds, so nothing is converted
        // while the power is toggled off.
        if (!active.getOrDefault(player.method_5667(), false) || !player.method_24828()) return;
        class_2338 below = player.method_24515().method_10086(-1);
        // The two loops cover a 5 by 5 square, 25 columns at the height of `below`, corners
        // included; for example, `below` at (10, 63, 4) checks x 8 to 12 and z 2 to 6.
        for (int dx = -2; dx <= 2; dx++) {
            for (int dz = -2; dz <= 2; dz++) {
                class_2338 pos = new class_2338(below.method_10263() + dx, below.method_10264(), below.method_10260() + dz);
                if (player.method_37908().method_8320(pos).method_27852(fluid)
                        && player.method_37908().method_8320(pos.method_10084()).method_26215()) {
                    player.method_37908().method_8501(pos, solid.method_9564());
                }
            }
        }
    }

    @Override
    public void onRemove(class_3222 player) {
        active.remove(player.method_5667());
    }
}
