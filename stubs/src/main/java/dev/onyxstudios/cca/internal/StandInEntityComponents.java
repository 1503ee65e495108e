// Stand-in for Cardinal Components API's entity component storage; not CCA's code.
package dev.onyxstudios.cca.internal;

import com.google.common.collect.MapMaker;
import dev.onyxstudios.cca.api.v3.component.Component;
import dev.onyxstudios.cca.api.v3.component.ComponentKey;
import dev.onyxstudios.cca.api.v3.component.sync.AutoSyncedComponent;
import dev.onyxstudios.cca.api.v3.entity.EntityComponentFactory;
import dev.onyxstudios.cca.api.v3.entity.EntityComponentFactoryRegistry;
import dev.onyxstudios.cca.api.v3.entity.RespawnCopyStrategy;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.UUID;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_1657;
import net.minecraft.class_2487;
import net.minecraft.class_3222;

/**
 * Player component factories and each player's components (per entity, weakly). On first use it hooks:
 * COPY_FROM copies components to the new player by their strategy; JOIN syncs auto-synced ones to the client; DISCONNECT keeps the leaving
 * player's components as NBT by UUID; INIT reads them back into that player when they join again.
 */
public final class StandInEntityComponents implements EntityComponentFactoryRegistry {
    private static final StandInEntityComponents REGISTRY = new StandInEntityComponents();
    private static final Map<ComponentKey<?>, Factory<?>> FACTORIES = new LinkedHashMap<>();
    /** Weak keys, compared by identity. */
    private static final Map<Object, Map<ComponentKey<?>, Component>> COMPONENTS = new MapMaker().weakKeys().makeMap();
    /**
     * These are kept in memory only, so saved components are lost when the process ends; CCA
     * writes them with the player's saved data.
     */
    private static final Map<UUID, Map<ComponentKey<?>, class_2487>> SAVED = new HashMap<>();

    static {
        // No sync follows this copy; CCA sends auto-synced player components again after a
        // respawn.
        ServerPlayerEvents.COPY_FROM.register((from, to, alive) -> FACTORIES.values().forEach(f -> f.copy(from, to, alive)));
        ServerPlayConnectionEvents.DISCONNECT.register((handler, server) -> {
            class_3222 player = handler.method_32311();
            Map<ComponentKey<?>, class_2487> saved = new HashMap<>();
            FACTORIES.keySet().forEach(key -> key.get(player).writeToNbt(saved.computeIfAbsent(key, k -> new class_2487())));
            SAVED.put(player.method_5667(), saved);
        });
        ServerPlayConnectionEvents.INIT.register((handler, server) -> {
            class_3222 player = handler.method_32311();
            Map<ComponentKey<?>, class_2487> saved = SAVED.remove(player.method_5667());
            if (saved != null) saved.forEach((key, nbt) -> key.get(player).readFromNbt(nbt));
        });
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> FACTORIES.keySet().forEach(key -> {
            if (key.get(handler.method_32311()) instanceof AutoSyncedComponent) key.sync(handler.method_32311());
        }));
    }

    /** The registry handed to every "cardinal-components" entrypoint. */
    public static EntityComponentFactoryRegistry registry() {
        return REGISTRY;
    }

    @Override
    public <C extends Component> void registerForPlayers(ComponentKey<C> key,
            EntityComponentFactory<C, class_1657> factory, RespawnCopyStrategy<? super C> strategy) {
        FACTORIES.put(key, new Factory<>(key, factory, strategy));
    }

    /** Made by the factory on first access. */
    public static Component get(ComponentKey<?> key, Object provider) {
        Factory<?> f = provider instanceof class_1657 ? FACTORIES.get(key) : null;
        if (f == null) throw new NoSuchElementException(provider + " has no component " + key.getId());
        Map<ComponentKey<?>, Component> own = COMPONENTS.computeIfAbsent(provider, p -> new HashMap<>());
        Component c = own.get(key);
        // CCA builds an entity's components when the entity is constructed, not on first access.
        if (c == null) own.put(key, c = f.factory.createForEntity((class_1657) provider));
        return c;
    }

    private record Factory<C extends Component>(ComponentKey<C> key,
            EntityComponentFactory<C, class_1657> factory, RespawnCopyStrategy<? super C> strategy) {
        /** No keepInventory game rule here: taken as lossless. */
        void copy(class_3222 from, class_3222 to, boolean alive) {
            strategy.copyForRespawn(key.get(from), key.get(to), alive, alive, true);
        }
    }
}
