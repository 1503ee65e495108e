// Stand-in for Cardinal Components API's EntityComponentFactoryRegistry; not CCA's code.
package dev.onyxstudios.cca.api.v3.entity;

import dev.onyxstudios.cca.api.v3.component.Component;
import dev.onyxstudios.cca.api.v3.component.ComponentKey;
import net.minecraft.class_1657;

public interface EntityComponentFactoryRegistry {
    /** Gives every player a component from factory. */
    <C extends Component> void registerForPlayers(ComponentKey<C> key, EntityComponentFactory<C, class_1657> factory,
            RespawnCopyStrategy<? super C> strategy);
}
