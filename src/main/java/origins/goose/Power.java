/*
 * Abstract base that stores a power's id, name, description and sign. Subclasses override only the
 * hooks they need, and the empty defaults let callers invoke every hook on any power.
 */
package origins.goose;

import net.minecraft.class_2960;
import net.minecraft.class_3222;

/**
 * Base of every power. The hooks do nothing unless a power overrides them: onApply and onRemove when
 * an origin is set or taken away, tick once per server tick, use when the player presses its key.
 */
public abstract class Power {

    private final class_2960 id;
    private final String name;
    private final String description;
    /**
     * Set once. Trait powers and AttributePower take it as an argument, while ClimbingPower,
     * FireImmunityPower and FluidWalkPower fix it to true.
     */
    private final boolean positive;

    public Power(class_2960 id, String name, String description, boolean positive) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.positive = positive;
    }

    public class_2960 getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    /** Shown as "+" (positive) or "-" on the screens. */
    public boolean isPositive() {
        return positive;
    }

    public void onApply(class_3222 player) {
    }

    public void onRemove(class_3222 player) {
    }

    public void tick(class_3222 player) {
    }

    public void use(class_3222 player) {
    }
}
