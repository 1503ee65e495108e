// Stand-in for Minecraft's EquipmentSlot (class_1304); not the game's code.
package net.minecraft;

public enum class_1304 {
    field_6173(false, 0), field_6171(false, 1), field_6166(true, 0), field_6172(true, 1), field_6174(true, 2), field_6169(true, 3);

    private final boolean armor;
    private final int entitySlotId;

    class_1304(boolean armor, int entitySlotId) {
        this.armor = armor;
        this.entitySlotId = entitySlotId;
    }

    public boolean isArmor() { return armor; }

    /** Index within its kind: feet 0 .. head 3; main hand 0, off hand 1. */
    public int method_5927() { return entitySlotId; }
}
