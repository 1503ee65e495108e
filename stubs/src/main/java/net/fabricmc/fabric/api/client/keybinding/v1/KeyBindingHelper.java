// Stand-in for Fabric API's KeyBindingHelper; not Fabric's code.
package net.fabricmc.fabric.api.client.keybinding.v1;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.minecraft.class_304;

/** Keeps the key bindings that mods register. */
public final class KeyBindingHelper {
    private static final List<class_304> REGISTERED = new ArrayList<>();

    private KeyBindingHelper() {}

    public static class_304 registerKeyBinding(class_304 binding) {
        // Duplicates are accepted; Fabric API throws on a repeated binding or ID.
        REGISTERED.add(binding);
        return binding;
    }

    /** Host: the registered bindings, in order. */
    public static List<class_304> getRegistered() { return Collections.unmodifiableList(REGISTERED); }
}
