// Stand-in for Minecraft's KeyBinding (class_304); not the game's code.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** A named key; presses queued by the host are drained by wasPressed. */
public class class_304 {
    private static final List<class_304> ALL = new ArrayList<>();

    private final String translationKey;
    private final class_3675.class_307 type;
    private final int code;
    private int timesPressed;

    public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
        this.translationKey = translationKey;
        this.type = type;
        this.code = code;
        ALL.add(this);
    }

    /** True, using up one press, while presses are queued. */
    public boolean method_1436() {
        if (timesPressed == 0) return false;
        timesPressed--;
        return true;
    }

    public String method_1431() { return translationKey; }

    /** Host: the keyboard key (GLFW key code) went down once; queues a press on its bindings. */
    public static void press(int keyCode) {
        // Every binding on the key gets the press here, while Minecraft's key map reaches only one
        // binding per key.
        for (class_304 k : ALL) if (k.type == class_3675.class_307.field_1668 && k.code == keyCode) k.timesPressed++;
    }

}
