// Stand-in for Minecraft's World (class_1937); not the game's code.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A world of blocks over a plain flat terrain, with its entities, time and weather. */
public abstract class class_1937 {
    public static final class_5321<class_1937> field_25179 = class_5321.of("dimension", new class_2960("overworld"));
    public static final class_5321<class_1937> field_25180 = class_5321.of("dimension", new class_2960("the_nether"));

    private final class_5321<class_1937> key;
    private final class_2248 ground;
    private final int groundTop;
    private final boolean hasCeiling;
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    /** The highest y a block was ever set at, or the ground's top. */
    private int top;
    protected final List<class_1297> entities = new ArrayList<>();
    protected long time;
    protected long timeOfDay;
    private boolean raining;
    public int soundsPlayed;

    /** Every block at or below groundTop is the ground block, everything above is air. */
    protected class_1937(class_5321<class_1937> key, class_2248 ground, int groundTop, boolean hasCeiling) {
        this.key = key;
        this.ground = ground;
        this.groundTop = groundTop;
        this.hasCeiling = hasCeiling;
        this.top = groundTop;
    }

    public class_5321<class_1937> method_27983() { return key; }

    public int getGroundTop() { return groundTop; }

    public class_2680 method_8320(class_2338 pos) {
        class_2680 s = blocks.get(pos);
        if (s != null) return s;
        return (pos.method_10264() <= groundTop ? ground : class_2246.AIR).method_9564();
    }

    public boolean method_8501(class_2338 pos, class_2680 state) {
        if (method_8320(pos) == state) return false;
        blocks.put(pos.method_10062(), state);
        top = Math.max(top, pos.method_10264());
        return true;
    }

    public boolean method_22352(class_2338 pos, boolean drop) {
        if (method_8320(pos).method_26215()) return false;
        // The drop flag is ignored and nothing drops; Minecraft drops the block's items when it is
        // true.
        return method_8501(pos, class_2246.AIR.method_9564());
    }

    /** True when nothing but air is above the position; a world with a ceiling never sees the sky. */
    public boolean method_8311(class_2338 pos) {
        if (hasCeiling) return false;
        // Any non-air block hides the sky here; Minecraft goes by sky light, which glass lets
        // through.
        for (int y = pos.method_10264() + 1; y <= top; y++) {
            if (!method_8320(new class_2338(pos.method_10263(), y, pos.method_10260())).method_26215()) return false;
        }
        return true;
    }

    public boolean method_8419() { return raining; }

    public void setRaining(boolean raining) { this.raining = raining; }

    public long method_8510() { return time; }

    public long method_8532() { return timeOfDay; }

    public void setTimeOfDay(long timeOfDay) { this.timeOfDay = timeOfDay; }

    public boolean method_8649(class_1297 entity) {
        entity.world = this;
        entities.add(entity);
        return true;
    }

    public List<class_1297> getEntities() { return entities; }

    /** Walks the ray in small steps and stops at the first block the context says stops it. */
    public class_3965 method_17742(class_3959 ctx) {
        class_243 delta = ctx.end.method_1020(ctx.start);
        // Samples 100 points per block of ray length; Minecraft visits every block the ray crosses
        // and tests block shapes.
        int steps = Math.max(1, (int) (delta.method_1033() * 100));
        class_2338 prev = class_2338.method_49638(ctx.start);
        for (int i = 1; i <= steps; i++) {
            class_243 p = ctx.start.method_1019(delta.method_1021((double) i / steps));
            class_2338 pos = class_2338.method_49638(p);
            if (!pos.equals(prev) && ctx.stops(method_8320(pos))) {
                int dx = pos.method_10263() - prev.method_10263(), dy = pos.method_10264() - prev.method_10264();
                int dz = dx == 0 && dy == 0 ? pos.method_10260() - prev.method_10260() : 0;
                return new class_3965(class_2350.facing(dx, dx == 0 ? dy : 0, dz), pos, false);
            }
            prev = pos;
        }
        return new class_3965(class_2350.field_11036, class_2338.method_49638(ctx.end), true);
    }

    public void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        // Only counts; no sound is sent, unlike Minecraft.
        soundsPlayed++;
    }

    public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        soundsPlayed++;
    }
}
