// Stand-in for Minecraft's ScreenHandlerType (class_3917); not the game's code.
package net.minecraft;

public class class_3917 {
    public static final class_3917 field_18664 = new class_3917();  // GENERIC_9X1
}
