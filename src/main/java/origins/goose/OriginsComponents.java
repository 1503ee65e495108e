/*
 * Attaches one OriginComponent to each player through Cardinal Components under
 * maces-origins-1-20-1:origin.
 */
package origins.goose;

import dev.onyxstudios.cca.api.v3.component.ComponentKey;
import dev.onyxstudios.cca.api.v3.component.ComponentRegistryV3;
import dev.onyxstudios.cca.api.v3.entity.EntityComponentFactoryRegistry;
import dev.onyxstudios.cca.api.v3.entity.EntityComponentInitializer;
import dev.onyxstudios.cca.api.v3.entity.RespawnCopyStrategy;

import net.minecraft.class_2960;

/**
 * CCA component registration.
 */
public class OriginsComponents implements EntityComponentInitializer {

    public static final ComponentKey<OriginComponent> ORIGIN =
            ComponentRegistryV3.INSTANCE.getOrCreate(new class_2960(Origins261.MOD_ID, "origin"), OriginComponent.class);

    @Override
    public void registerEntityComponentFactories(EntityComponentFactoryRegistry registry) {
        // ALWAYS_COPY carries the component over on every respawn, including death, which the
        // AFTER_RESPAWN handler in Origins261 relies on.
        registry.registerForPlayers(ORIGIN,
                entity -> new OriginComponent(),
                RespawnCopyStrategy.ALWAYS_COPY);
    }
}
