// Stand-in for Minecraft's Packet (class_2596); not the game's code.
package net.minecraft;

/** A packet from the server to the client: applying it changes the client. */
@FunctionalInterface
public interface class_2596 {
    void method_11054(class_634 listener);
}
