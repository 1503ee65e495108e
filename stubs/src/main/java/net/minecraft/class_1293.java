// Stand-in for Minecraft's StatusEffectInstance (class_1293); not the game's code.
package net.minecraft;

/** An effect with its remaining duration (ticks) and amplifier (0 = level I). */
public class class_1293 {
    private final class_1291 type;
    private int duration;
    private final int amplifier;
    private final boolean ambient;

    public class_1293(class_1291 type, int duration) { this(type, duration, 0); }

    public class_1293(class_1291 type, int duration, int amplifier) { this(type, duration, amplifier, false, true, true); }

    public class_1293(class_1291 type, int duration, int amplifier, boolean ambient, boolean showParticles, boolean showIcon) {
        // showParticles and showIcon are dropped here; the game's StatusEffectInstance keeps and
        // reports both.
        this.type = type;
        this.duration = duration;
        this.amplifier = amplifier;
        this.ambient = ambient;
    }

    public class_1291 method_5579() { return type; }

    public int method_5584() { return duration; }

    public int method_5578() { return amplifier; }

    public boolean method_5591() { return ambient; }

    /** Takes one tick off; true while time is left. */
    public boolean tickDown() {
        if (duration > 0) duration--;
        return duration > 0;
    }
}
