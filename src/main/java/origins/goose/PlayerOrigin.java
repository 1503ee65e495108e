/*
 * Static lookups over the origin held in the player's ORIGIN component. Each helper fetches that
 * origin, returns false or null when the player has none, and otherwise scans its power list in
 * order.
 */
package origins.goose;

import net.minecraft.class_3222;

public class PlayerOrigin {

    public static Origin getOrigin(class_3222 player) {
        return OriginsComponents.ORIGIN.get(player).getOrigin();
    }

    public static boolean hasOrigin(class_3222 player) {
        return getOrigin(player) != null;
    }

    public static boolean hasPower(class_3222 player, Class<? extends Power> powerClass) {
        Origin origin = getOrigin(player);
        if (origin == null) return false;
        for (Power power : origin.getPowers()) {
            if (powerClass.isInstance(power)) return true;
        }
        return false;
    }

    public static <T extends Power> T getPower(class_3222 player, Class<T> powerClass) {
        Origin origin = getOrigin(player);
        if (origin == null) return null;
        for (Power power : origin.getPowers()) {
            // Returns the first power that is an instance of powerClass, subclasses included, so a
            // superclass query can match any of several powers.
            if (powerClass.isInstance(power)) return powerClass.cast(power);
        }
        return null;
    }

    public static boolean hasTrait(class_3222 player, SimpleTraitPower.TraitType trait) {
        Origin origin = getOrigin(player);
        if (origin == null) return false;
        for (Power power : origin.getPowers()) {
            // Only SimpleTraitPower entries are asked. The first one that reports the trait ends
            // the scan with true.
            if (power instanceof SimpleTraitPower tp && tp.hasTrait(trait)) {
                return true;
            }
        }
        return false;
    }
}
