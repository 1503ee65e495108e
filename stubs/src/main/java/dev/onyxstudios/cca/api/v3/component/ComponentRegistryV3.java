// Stand-in for Cardinal Components API's ComponentRegistryV3; not CCA's code.
package dev.onyxstudios.cca.api.v3.component;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.class_2960;

public final class ComponentRegistryV3 {
    public static final ComponentRegistryV3 INSTANCE = new ComponentRegistryV3();
    private final Map<class_2960, ComponentKey<?>> keys = new HashMap<>();

    /** The key for id: the same id gives the same key. */
    @SuppressWarnings("unchecked")
    public synchronized <C extends Component> ComponentKey<C> getOrCreate(class_2960 id, Class<C> componentClass) {
        // componentClass is ignored; CCA rejects an id that is reused with another component
        // class.
        return (ComponentKey<C>) keys.computeIfAbsent(id, i -> new ComponentKey<>(i));
    }
}
