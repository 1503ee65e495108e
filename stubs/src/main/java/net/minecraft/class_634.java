// Stand-in for Minecraft's ClientPlayNetworkHandler (class_634); not the game's code.
package net.minecraft;

/** The client's end of the play connection. */
public class class_634 {
    private final class_310 client;

    public class_634(class_310 client) {
        this.client = client;
    }

    public class_310 getClient() {
        return client;
    }
}
