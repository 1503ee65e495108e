/*
 * Holds no state or hooks of its own and only passes true as its sign to the base constructor.
 */
package origins.goose;

import net.minecraft.class_2960;

/** Passive: LivingEntityMixin cancels fire damage for the holder of this power. */
public class FireImmunityPower extends Power {

    public FireImmunityPower(class_2960 id, String name, String description) {
        super(id, name, description, true);
    }
}
