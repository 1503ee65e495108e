// Stand-in for Minecraft's CommandRegistryAccess (class_7157); not the game's code.
package net.minecraft;

/** Registry access handed to command registration; nothing here needs it. */
public class class_7157 {
}
