// Stand-in for Minecraft's ScreenHandler (class_1703); not the game's code.
package net.minecraft;

/** The server side of an open container screen. */
public abstract class class_1703 {
    public final int field_7763;  // syncId
    private final class_3917 type;

    protected class_1703(class_3917 type, int syncId) {
        this.type = type;
        this.field_7763 = syncId;
    }

    public class_3917 getType() { return type; }
}
