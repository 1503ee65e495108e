// Stand-in for Minecraft's SoundEvent (class_3414); not the game's code.
package net.minecraft;

/** A sound; sounds are only counted. */
public class class_3414 {
}
