package origins.goose;

/**
 * Flight origin — grants the player an elytra in their chestplate slot
 * on activation and on each tick if the slot is empty.
 *
 * The item uses an NBT tag to mark it as the "origins elytra" so it won't interfere
 * with a player's own real elytra they might have in inventory.
 *
 * Durability is reset to full every tick.
 */
public class FlightPower extends Power {

    /**
     * Only elytras with this boolean set are created, repaired or removed by this power.
     */
    private static final String ORIGIN_ELYTRA_TAG = "origins_elytra";

    public FlightPower(net.minecraft.class_2960 id, String name, String desc) {
        super(id, name, desc, true);
    }

    @Override
    public void onApply(net.minecraft.class_3222 player) {
        // An item already in the chest slot stays; tick gives the elytra once the slot is empty.
        if (player.method_6118(net.minecraft.class_1304.field_6174).method_7960()) giveElytra(player);
    }

    @Override
    public void onRemove(net.minecraft.class_3222 player) {
        // Remove the origins elytra from the chest slot when power is lost
        net.minecraft.class_1799 chest = player.method_6118(net.minecraft.class_1304.field_6174);
        // Only the tagged elytra is removed; any other chest item stays.
        if (isOriginElytra(chest)) {
            player.method_5673(net.minecraft.class_1304.field_6174, net.minecraft.class_1799.field_8037);
        }
        // Also scan inventory
        removeOriginElytrasFromInventory(player);
    }

    @Override
    public void tick(net.minecraft.class_3222 player) {
        net.minecraft.class_1799 chest = player.method_6118(net.minecraft.class_1304.field_6174);

        // A tagged elytra is kept at full durability, and an empty chest slot is refilled every
        // tick, so it can't stay empty while the power is held.
        if (isOriginElytra(chest)) {
            // Keep at full durability so it never breaks
            if (chest.method_7986()) chest.method_7974(0);
        } else if (chest.method_7960()) {
            // Slot is empty — re-add the elytra
            removeOriginElytrasFromInventory(player); // clear any stragglers
            // Stray tagged copies were cleared just above, so this leaves exactly one.
            giveElytra(player);
        } else {
            // Something else is in the chest slot — don't steal it, but strip stray
            // origins elytras from inventory so the player doesn't end up with spares
            removeOriginElytrasFromInventory(player);
        }
    }

    private void giveElytra(net.minecraft.class_3222 player) {
        net.minecraft.class_1799 elytra = new net.minecraft.class_1799(net.minecraft.class_1802.field_8833);
        elytra.method_7948().method_10556(ORIGIN_ELYTRA_TAG, true);
        player.method_5673(net.minecraft.class_1304.field_6174, elytra);
    }

    private static boolean isOriginElytra(net.minecraft.class_1799 stack) {
        // Item check first; a plain elytra with no NBT or without the tag returns false.
        if (stack.method_7909() != net.minecraft.class_1802.field_8833) return false;
        net.minecraft.class_2487 nbt = stack.method_7969();
        return nbt != null && nbt.method_10577(ORIGIN_ELYTRA_TAG);
    }

    private static void removeOriginElytrasFromInventory(net.minecraft.class_3222 player) {
        // Every index of the player's inventory is checked; each tagged stack found becomes the
        // empty stack.
        for (int i = 0; i < player.method_31548().method_5439(); i++) {
            net.minecraft.class_1799 stack = player.method_31548().method_5438(i);
            if (isOriginElytra(stack)) {
                player.method_31548().method_5447(i, net.minecraft.class_1799.field_8037);
            }
        }
    }
}
