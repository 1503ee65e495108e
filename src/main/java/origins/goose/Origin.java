/*
 * Value object for an origin; every field is fixed at construction except the power list, which
 * grows through addPower in call order.
 */
package origins.goose;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_2960;

/** An origin: its id, name, description, impact (0 to 3), icon and powers in order. */
public class Origin {

    private final class_2960 id;
    private final String name;
    private final String description;
    private final int impact;
    private final class_1799 icon;
    /**
     * getPowers hands out this list itself, not a copy, so changes made through it change the
     * origin.
     */
    private final List<Power> powers = new ArrayList<>();

    public Origin(class_2960 id, String name, String description, int impact, class_1799 icon) {
        this.id = id;
        this.name = name;
        this.description = description;
        // Not checked against 0 to 3 here; the selection screen shows impact 1 as one filled dot
        // out of three.
        this.impact = impact;
        this.icon = icon;
    }

    /** Adds a power after the ones already held. Returns this for chaining. */
    public Origin addPower(Power power) {
        powers.add(power);
        return this;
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

    public int getImpact() {
        return impact;
    }

    public class_1799 getIcon() {
        return icon;
    }

    public List<Power> getPowers() {
        return powers;
    }
}
