// Stand-in for Minecraft's VoxelShape (class_265); not the game's code.
package net.minecraft;

/** A block's shape: here either a full cube or nothing. */
public final class class_265 {
    /**
     * Only full or empty here, while Minecraft shapes can be any boxes.
     */
    public static final class_265 FULL = new class_265(false);
    public static final class_265 EMPTY = new class_265(true);
    private final boolean empty;

    private class_265(boolean empty) { this.empty = empty; }

    public boolean method_1110() { return empty; }
}
