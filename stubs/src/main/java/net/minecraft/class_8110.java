// Stand-in for Minecraft's DamageType (class_8110); not the game's code.
package net.minecraft;

/** A kind of damage, named by its id. */
public record class_8110(class_2960 id) {}
