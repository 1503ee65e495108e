// Stand-in for Minecraft's Direction (class_2350); not the game's code.
package net.minecraft;

/** The six block faces. */
public enum class_2350 {
    field_11033(0, -1, 0), // DOWN
    field_11036(0, 1, 0),  // UP
    field_11043(0, 0, -1), // NORTH
    field_11035(0, 0, 1),  // SOUTH
    field_11039(-1, 0, 0), // WEST
    field_11034(1, 0, 0);  // EAST

    final int dx, dy, dz;

    class_2350(int dx, int dy, int dz) {
        this.dx = dx;
        this.dy = dy;
        this.dz = dz;
    }

    /** The face one crosses when moving by (dx, dy, dz) along a single axis, reversed: the face that was hit. */
    static class_2350 facing(int dx, int dy, int dz) {
        for (class_2350 d : values()) if (d.dx == -dx && d.dy == -dy && d.dz == -dz) return d;
        // A diagonal or zero move matches no face and gives UP.
        return field_11036;
    }
}
