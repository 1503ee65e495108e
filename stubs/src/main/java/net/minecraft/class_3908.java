// Stand-in for Minecraft's NamedScreenHandlerFactory (class_3908); not the game's code.
package net.minecraft;

/** Makes the server side of a container screen. */
public interface class_3908 extends class_1270 {}
