/*
 * Supplies FluidWalkPower with lava and obsidian; toggling and the 5 by 5 conversion are inherited
 * unchanged.
 */
package origins.goose;

import net.minecraft.class_2246;
import net.minecraft.class_2960;

/** Toggled with the secondary key: lava round the block under the feet cools into obsidian. */
public class LavaWalkPower extends FluidWalkPower {

    public LavaWalkPower(class_2960 id, String name, String description) {
        super(id, name, description, class_2246.field_10164, class_2246.field_10540);
    }
}
