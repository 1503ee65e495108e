// Stand-in for Minecraft's MinecraftClient (class_310); not the game's code.
package net.minecraft;

/** The client: player, text renderer, window and the open screen. */
public class class_310 {
    private static class_310 instance;

    public class_746 field_1724;
    public class_327 field_1772 = new class_327();
    public class_437 field_1755;
    private final class_1041 window;

    /** Host constructor: the new client becomes the instance. */
    public class_310(int scaledWidth, int scaledHeight) {
        window = new class_1041(scaledWidth, scaledHeight);
        instance = this;
    }

    public static class_310 method_1551() { return instance; }

    public class_1041 method_22683() { return window; }

    /** Drops the open screen and opens the given one (null for none). */
    public void method_1507(class_437 screen) {
        // Null here just closes the screen, while Minecraft may put up the title or death screen
        // instead.
        if (field_1755 != null) field_1755.method_25432();
        field_1755 = screen;
        if (screen != null) screen.init(this, window.method_4486(), window.method_4502());
    }

    /** Runs the task now: the host has a single client thread. */
    public void execute(Runnable task) { task.run(); }
}
