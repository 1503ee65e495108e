// Stand-in for Cardinal Components API's ComponentKey; not CCA's code.
package dev.onyxstudios.cca.api.v3.component;

import dev.onyxstudios.cca.internal.StandInEntityComponents;
import net.fabricmc.fabric.impl.networking.Loopback;
import net.minecraft.class_2487;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

public final class ComponentKey<C extends Component> {
    private final class_2960 id;

    ComponentKey(class_2960 id) {
        this.id = id;
    }

    public class_2960 getId() {
        return id;
    }

    /** NoSuchElementException when the provider has none. */
    @SuppressWarnings("unchecked")
    public C get(Object provider) {
        return (C) StandInEntityComponents.get(this, provider);
    }

    /** Server player's component into the client's copy of that player, if any. */
    public void sync(Object provider) {
        // Only the local client's own player gets the copy; CCA sends it to every client tracking
        // the provider.
        if (!(provider instanceof class_3222 player) || !Loopback.clientIs(player)) return;
        class_2487 nbt = new class_2487();
        get(player).writeToNbt(nbt);
        get(Loopback.client.field_1724).readFromNbt(nbt);
        Loopback.log.add("S2C sync " + id);
    }
}
