package origins.goose;

/**
 * Extra Inventory power — gives the player a 9-slot stash stored in
 * OriginComponent.
 *
 * Using the ability opens the stash GUI.
 */
public class ExtraInventoryPower extends Power {

    /**
     * Stored and returned by getSlotCount; the GUI below always uses 9 slots.
     */
    private final int slotCount;

    public ExtraInventoryPower(net.minecraft.class_2960 id, String name, String desc, int slotCount) {
        super(id, name, desc, true);
        this.slotCount = slotCount;
    }

    public int getSlotCount() { return slotCount; }

    @Override
    public void use(net.minecraft.class_3222 player) {
        OriginComponent component = OriginsComponents.ORIGIN.get(player);
        // A copy: each setStack below writes all nine slots back into the component while the
        // later ones are still empty.
        java.util.List<net.minecraft.class_1799> stored = new java.util.ArrayList<>(component.getExtraInventory());

        // Build a simple 9-slot inventory for the GUI
        net.minecraft.class_1277 inv = new net.minecraft.class_1277(9) {
            @Override
            public void method_5431() {
                super.method_5431();
                // Persist changes back to component whenever inventory is modified
                for (int i = 0; i < 9; i++) {
                    // Every change writes all 9 slots back as copies, so the component never holds
                    // the GUI's own stack objects.
                    component.setExtraSlot(i, method_5438(i).method_7972());
                }
            }
        };

        // Pre-fill from stored items
        for (int i = 0; i < 9 && i < stored.size(); i++) {
            // Copies, so GUI edits reach the component only through the write-back above; slots
            // past the stored list start empty.
            inv.method_5447(i, stored.get(i).method_7972());
        }

        // Open a ScreenHandler via a MenuFactory
        net.minecraft.class_5250 title = net.minecraft.class_2561.method_43470("✦ ")
                .method_27692(net.minecraft.class_124.field_1076)
                .method_10852(net.minecraft.class_2561.method_43470(getName())
                    .method_27695(net.minecraft.class_124.field_1068, net.minecraft.class_124.field_1067))
                .method_10852(net.minecraft.class_2561.method_43470(" ✦")
                    .method_27692(net.minecraft.class_124.field_1076));

        // The 1 is one row of 9 slots, matching the inventory size.
        player.method_17355(new net.minecraft.class_747(
            (syncId, playerInv, p) -> new net.minecraft.class_1707(
                net.minecraft.class_3917.field_18664, syncId, playerInv, inv, 1),
            title
        ));
    }
}
