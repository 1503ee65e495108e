// Stand-in for Minecraft's SimpleNamedScreenHandlerFactory (class_747); not the game's code.
package net.minecraft;

public class class_747 implements class_3908 {
    private final class_1270 factory;

    /**
     * The name is dropped here, while the game's factory keeps it as the title.
     */
    public class_747(class_1270 factory, class_2561 name) {
        this.factory = factory;
    }

    @Override
    public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) {
        return factory.createMenu(syncId, playerInventory, player);
    }
}
