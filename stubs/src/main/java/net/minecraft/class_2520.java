// Stand-in for Minecraft's NbtElement (class_2520); not the game's code.
package net.minecraft;

/** A value in an NBT tree, with the game's type ids (1 byte, 3 int, 8 string, 9 list, 10 compound). */
public interface class_2520 {
    byte method_10711();

    class_2520 method_10707();
}
