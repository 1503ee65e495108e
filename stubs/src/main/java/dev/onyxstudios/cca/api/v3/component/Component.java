// Stand-in for Cardinal Components API's Component; not CCA's code.
package dev.onyxstudios.cca.api.v3.component;

import net.minecraft.class_2487;

/** Data attached to a provider (here: a player), saved to and loaded from NBT. */
public interface Component {
    void readFromNbt(class_2487 tag);

    void writeToNbt(class_2487 tag);
}
