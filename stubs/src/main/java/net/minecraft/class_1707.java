// Stand-in for Minecraft's GenericContainerScreenHandler (class_1707); not the game's code.
package net.minecraft;

/** A chest-like container of rows of nine slots over an inventory. */
public class class_1707 extends class_1703 {
    private final class_1263 inventory;

    public class_1707(class_3917 type, int syncId, class_1661 playerInventory, class_1263 inventory, int rows) {
        // Keeps only the inventory; Minecraft's handler also adds container and player slots.
        this.inventory = inventory;
    }

    public class_1263 method_7629() { return inventory; }

}
