// Stand-in for Minecraft's HitResult (class_239); not the game's code.
package net.minecraft;

/** Where a ray ended and what it hit. */
public abstract class class_239 {
    public abstract class_240 method_17783();

    /** HitResult.Type */
    public enum class_240 {
        field_1333, // MISS
        /**
         * No ENTITY type here, unlike Minecraft.
         */
        field_1332  // BLOCK
    }
}
