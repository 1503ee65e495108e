// Stand-in for Minecraft's DamageTypeTags (class_8103); not the game's code.
package net.minecraft;

import java.util.Set;

public final class class_8103 {
    /**
     * Only three types here; the game's is_fire tag also lists hot floor and fireballs.
     */
    public static final class_6862<class_8110> field_42246 =
            new class_6862<>(new class_2960("is_fire"), Set.of(class_8111.IN_FIRE, class_8111.ON_FIRE, class_8111.LAVA));

    private class_8103() {}
}
