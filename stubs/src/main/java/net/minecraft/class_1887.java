// Stand-in for Minecraft's Enchantment (class_1887); not the game's code.
package net.minecraft;

/** An enchantment; its registry id is all it needs here. */
public class class_1887 {
}
