// Stand-in for Minecraft's ParticleEffect (class_2394); not the game's code.
package net.minecraft;

/** A particle kind; particles are only counted. */
public class class_2394 {
}
