/*
 * Holds one player's chosen origin, a phantomized flag and a fixed nine-slot list of item stacks,
 * and stores them to and from NBT. The origin is kept twice: as the resolved object and as its ID
 * string. `setOrigin` updates both together. `readFromNbt` rebuilds the object from the string
 * through `OriginRegistry`. `writeToNbt` saves only the string, so an ID the registry no longer
 * knows is still written back unchanged, even though `getOrigin` returns null for it.
 */
package origins.goose;

import dev.onyxstudios.cca.api.v3.component.Component;
import dev.onyxstudios.cca.api.v3.component.sync.AutoSyncedComponent;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2960;

/**
 * CCA Component that stores the player's origin, phantom state and
 * nine-slot extra inventory.
 */
public class OriginComponent implements Component, AutoSyncedComponent {

    private Origin origin = null;
    /**
     * An empty string stands for "no origin". `readFromNbt` skips the registry lookup when it sees
     * one.
     */
    private String originId = "";
    private boolean phantomized = false;
    private final List<class_1799> extraInventory = new ArrayList<>();

    public OriginComponent() {
        // The list is filled up to nine empty stacks at once. Its size never changes afterwards,
        // because only `set` is used on it in this class.
        for (int i = 0; i < 9; i++) {
            this.extraInventory.add(class_1799.field_8037);
        }
    }

    public Origin getOrigin() {
        return this.origin;
    }

    public void setOrigin(Origin origin) {
        this.origin = origin;
        this.originId = origin != null ? origin.getId().toString() : "";
    }

    public boolean isPhantomized() {
        return phantomized;
    }

    public void setPhantomized(boolean phantomized) {
        this.phantomized = phantomized;
    }
    
    /**
     * Returns the live list itself, so callers that change it change the stored inventory.
     */
    public List<class_1799> getExtraInventory() {
        return this.extraInventory;
    }
    
    public void setExtraSlot(int slot, class_1799 stack) {
        // Indexes outside 0 to 8 are silently ignored rather than thrown.
        if (slot >= 0 && slot < this.extraInventory.size()) {
            this.extraInventory.set(slot, stack);
        }
    }

    @Override
    public void readFromNbt(class_2487 nbt) {
        // A missing key reads as an empty string and `false`, so older data without these fields
        // loads as "no origin, not phantomized".
        this.originId = nbt.method_10558("origin_id");
        this.phantomized = nbt.method_10577("phantomized");

        // The origin is cleared first, so a malformed or unregistered ID leaves it null while
        // `originId` keeps the raw text.
        this.origin = null;
        if (!this.originId.isEmpty()) {
            class_2960 id = class_2960.method_12829(this.originId);
            if (id != null) {
                this.origin = OriginRegistry.getOrigin(id);
            }
        }
        
        // Every slot is emptied before reading, so slots past the end of a shorter saved list do
        // not keep stale stacks. Entries beyond the ninth are ignored.
        for (int i = 0; i < extraInventory.size(); i++) {
            extraInventory.set(i, class_1799.field_8037);
        }
        // 9 = list tag, 10 = compound tag
        if (nbt.method_10573("extra_inventory", 9)) {
            class_2499 list = nbt.method_10554("extra_inventory", 10);
            for (int i = 0; i < list.size() && i < extraInventory.size(); i++) {
                class_2487 stackNbt = list.method_10602(i);
                class_1799 stack = class_1799.method_7915(stackNbt);
                extraInventory.set(i, stack);
            }
        }
    }

    @Override
    public void writeToNbt(class_2487 nbt) {
        nbt.method_10582("origin_id", this.originId);
        nbt.method_10556("phantomized", this.phantomized);
        
        class_2499 list = new class_2499();
        for (class_1799 stack : extraInventory) {
            if (stack.method_7960()) {
                // Empty stacks are written as empty compounds instead of being skipped, so each
                // entry's position in the list still matches its slot index on reload.
                list.add(new class_2487());
            } else {
                list.add(stack.method_7953(new class_2487()));
            }
        }
        nbt.method_10566("extra_inventory", list);
    }
}
