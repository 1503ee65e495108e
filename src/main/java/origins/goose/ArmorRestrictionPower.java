package origins.goose;

/**
 * Heavy armor restriction power.
 *
 * While the player has this power active, any piece of armor that grants more
 * than 3 points of ARMOR attribute bonus is immediately dropped
 * and removed from the player's armor slot.
 */
public class ArmorRestrictionPower extends Power {

    /**
     * Only the checking order; all four slots are checked every tick.
     */
    private static final net.minecraft.class_1304[] ARMOR_SLOTS = {
        net.minecraft.class_1304.field_6166,  // FEET
        net.minecraft.class_1304.field_6172,  // LEGS
        net.minecraft.class_1304.field_6174,  // CHEST
        net.minecraft.class_1304.field_6169   // HEAD
    };

    public ArmorRestrictionPower(net.minecraft.class_2960 id, String name, String desc) {
        super(id, name, desc, false); // not positive
    }

    @Override
    public void tick(net.minecraft.class_3222 player) {
        // Runs every tick, so a heavy piece put back on is dropped again on the next tick.
        for (net.minecraft.class_1304 slot : ARMOR_SLOTS) {
            net.minecraft.class_1799 armor = player.method_6118(slot);
            if (armor.method_7960()) continue;

            if (isHeavyArmor(armor, slot)) {
                // Drop a copy and remove it from the slot
                player.method_7328(armor.method_7972(), false);
                // The dropped copy is made before the slot is cleared, so the dropped item is a
                // separate stack from the one being emptied.
                player.method_5673(slot, net.minecraft.class_1799.field_8037);
            }
        }
    }

    /**
     * Returns true if the given armor item grants more than 3 ARMOR attribute.
     */
    private boolean isHeavyArmor(net.minecraft.class_1799 stack, net.minecraft.class_1304 slot) {
        var modifiers = stack.method_7909().method_7844(slot);
        if (modifiers == null || modifiers.isEmpty()) return false;
        for (net.minecraft.class_1322 mod : modifiers.get(net.minecraft.class_5134.field_23724)) {
            // Strictly greater: a piece worth exactly 3.0 armor is kept. Only the modifiers this
            // item gives in this slot count.
            if (mod.method_6186() > 3.0) return true;
        }
        return false;
    }
}
