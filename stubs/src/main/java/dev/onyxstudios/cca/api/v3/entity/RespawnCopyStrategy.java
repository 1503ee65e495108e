// Stand-in for Cardinal Components API's RespawnCopyStrategy; not CCA's code.
package dev.onyxstudios.cca.api.v3.entity;

import dev.onyxstudios.cca.api.v3.component.Component;
import net.minecraft.class_2487;

/** What a respawned player's component takes from the old one's. */
public interface RespawnCopyStrategy<C extends Component> {
    RespawnCopyStrategy<Component> ALWAYS_COPY = (from, to, lossless, keepInventory, sameCharacter) -> copy(from, to);

    void copyForRespawn(C from, C to, boolean lossless, boolean keepInventory, boolean sameCharacter);

    private static void copy(Component from, Component to) {
        class_2487 nbt = new class_2487();
        from.writeToNbt(nbt);
        to.readFromNbt(nbt);
    }
}
