/*
 * Supplies FluidWalkPower with its fluid and solid blocks; toggling and block replacement are
 * inherited unchanged.
 */
package origins.goose;

import net.minecraft.class_2246;
import net.minecraft.class_2960;

/** Toggled with the secondary key: water round the block under the feet freezes into frosted ice. */
public class FrostWalkerPower extends FluidWalkPower {

    public FrostWalkerPower(class_2960 id, String name, String description) {
        super(id, name, description, class_2246.field_10382, class_2246.field_10110);
    }
}
