// Stand-in for Minecraft's PlayerEntity (class_1657); not the game's code.
package net.minecraft;

import java.util.OptionalInt;
import java.util.UUID;

/** A player: inventory, abilities, hunger, attacks and an open container screen. */
public abstract class class_1657 extends class_1309 {
    private final class_1661 inventory = new class_1661(this);
    private final class_1656 abilities = new class_1656();
    private final class_1702 hunger = new class_1702();
    private final String name;
    private int syncId;
    /** The container screen the player has open, or null. */
    public class_1703 field_7512;

    protected class_1657(class_1937 world, String name, UUID uuid) {
        super(class_1299.PLAYER, world);
        this.name = name;
        setUuid(uuid);
        method_5996(class_5134.field_23719).method_6192(0.1);
        method_5996(class_5134.field_23721).method_6192(1);
    }

    @Override
    public class_2561 method_5477() { return class_2561.method_43470(name); }

    /**
     * Fixed at 1.62 even when sneaking, where Minecraft lowers it to 1.27.
     */
    @Override
    protected float getEyeHeight() { return 1.62f; }

    public class_1661 method_31548() { return inventory; }

    public class_1656 method_31549() { return abilities; }

    public class_1702 method_7344() { return hunger; }

    /** Also the inventory, the selected slot and the food. */
    @Override
    void loadFrom(class_1309 saved) {
        super.loadFrom(saved);
        class_1657 player = (class_1657) saved;
        for (int i = 0; i < inventory.method_5439(); i++) inventory.method_5447(i, player.inventory.method_5438(i).method_7972());
        inventory.field_7545 = player.inventory.field_7545;
        hunger.copyFrom(player.hunger);
    }

    public abstract boolean method_7337();

    /** Shows a message: in chat, or above the hotbar when overlay is true. */
    public void method_7353(class_2561 message, boolean overlay) {
    }

    public void method_7355() {
    }

    @Override
    protected boolean hasNoGravity() { return abilities.field_7479; }

    @Override
    public class_1799 method_6118(class_1304 slot) {
        return switch (slot) {
            case field_6173 -> inventory.method_5438(inventory.field_7545);
            case field_6171 -> inventory.method_5438(40);
            default -> inventory.method_5438(36 + slot.method_5927());
        };
    }

    @Override
    public void method_5673(class_1304 slot, class_1799 stack) {
        inventory.method_5447(switch (slot) {
            case field_6173 -> inventory.field_7545;
            case field_6171 -> 40;
            default -> 36 + slot.method_5927();
        }, stack);
    }

    /** Throws the stack from the eyes; the item entity is spawned in the world. */
    public class_1542 method_7328(class_1799 stack, boolean retainOwnership) {
        if (stack.method_7960()) return null;
        // Lies at rest with no pickup delay; Minecraft throws it along the look direction with a
        // 40-tick delay.
        class_1542 item = new class_1542(method_37908(), method_23317(), method_23320() - 0.3, method_23321(), stack);
        method_37908().method_8649(item);
        return item;
    }

    /** Hits the target with the player's attack damage. */
    public void method_7324(class_1297 target) {
        // Deals only the attack damage attribute, with no critical hit, attack cooldown, sweep or
        // knockback as in Minecraft.
        target.method_5643(method_48923().method_48802(this), (float) method_26825(class_5134.field_23721));
    }

    /** Eating food fills the hunger bar. */
    @Override
    public class_1799 method_18866(class_1937 world, class_1799 stack) {
        class_4174 food = stack.method_7909().method_19264();
        if (food != null) hunger.method_7585(food.method_19230(), food.method_19231());
        return super.method_18866(world, stack);
    }

    /** Builds the container from the factory and keeps it open on the player. */
    public OptionalInt method_17355(class_3908 factory) {
        if (factory == null) return OptionalInt.empty();
        syncId = syncId % 100 + 1;
        // An open screen is replaced without closing it, and a null menu still gives a sync id;
        // Minecraft closes the current screen first and returns empty for null.
        field_7512 = factory.createMenu(syncId, inventory, this);
        return OptionalInt.of(syncId);
    }

    /**
     * Sets null, where Minecraft goes back to the player's own inventory screen handler.
     */
    public void method_7346() { field_7512 = null; }

    /** Only a spectator passes through blocks by itself: noClip is set anew each tick. */
    @Override
    public void method_5773() {
        field_5960 = method_7325();
        super.method_5773();
        hunger.method_7588(this);
    }
}
