// Stand-in for Minecraft's NamedScreenHandlerFactory (class_3908); not the game's code.
package net.minecraft;

/** Makes the server side of a container screen, with a title. */
public interface class_3908 extends class_1270 {
    class_2561 method_5476();
}
