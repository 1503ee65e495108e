// Stand-in for Minecraft's ScreenHandler (class_1703); not the game's code.
package net.minecraft;

/** The server side of an open container screen. */
public abstract class class_1703 {}
