package origins.goose;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Client-side HUD overlay that shows active ability cooldowns in the bottom-right
 * corner of the screen, drawn above the player's hotbar with transparency.
 *
 * One entry per label; calling {@link #start(String, long)} again restarts it.
 * Entries persist until their duration has passed and are then removed automatically.
 */
@net.fabricmc.api.Environment(net.fabricmc.api.EnvType.CLIENT)
public final class CooldownHud {

    /**
     * Static-only holder; never instantiated.
     */
    private CooldownHud() {}

    // ── Internal state ──────────────────────────────────────────────────────

    /** insertion-ordered; older entries are drawn higher in the stack */
    private static final Map<String, Entry> ACTIVE = new LinkedHashMap<>();

    /**
     * Start time and duration are fixed at creation; a restart replaces the whole entry.
     */
    @net.fabricmc.api.Environment(net.fabricmc.api.EnvType.CLIENT)
    private static final class Entry {
        final long startMs;
        final long durationMs;
        Entry(long startMs, long durationMs) { this.startMs = startMs; this.durationMs = durationMs; }
    }

    // ── Layout constants ────────────────────────────────────────────────────

    private static final int BAR_W       = 110;
    private static final int BAR_H       = 4;
    private static final int TEXT_H      = 8;
    private static final int ENTRY_H     = TEXT_H + BAR_H + 5; // 17 px per entry
    private static final int RIGHT_MARGIN  = 6;
    private static final int BOTTOM_MARGIN = 50;  // leaves room for the hotbar

    // ── Colours (ARGB) ──────────────────────────────────────────────────────

    private static final int FRAME_BG      = 0xC8000000; // black, ~78 % alpha
    private static final int FRAME_ACCENT  = 0xFFCC4444; // red top accent
    private static final int FRAME_DIM     = 0xFF552222; // subtle bottom line
    private static final int BAR_TRACK     = 0xFF1A1A1A; // near-black track
    private static final int BAR_FILL_HIGH = 0xFFFFE066; // pale yellow (>60 %)
    private static final int BAR_FILL_MID  = 0xFFFFAA33; // orange (25–60 %)
    private static final int BAR_FILL_LOW  = 0xFFFF6644; // red (<25 %)

    // ── API ─────────────────────────────────────────────────────────────────

    /**
     * Start (or restart) a cooldown entry.
     * @param label      display name of the power
     * @param durationMs how long the cooldown lasts in milliseconds
     */
    public static void start(String label, long durationMs) {
        // A zero or negative duration clears the label instead of adding an entry that would be
        // purged at once.
        if (durationMs <= 0) {
            ACTIVE.remove(label);
            return;
        }
        // Putting an existing key keeps its place in the insertion order, so a restarted entry
        // stays in the same slot.
        ACTIVE.put(label, new Entry(System.currentTimeMillis(), durationMs));
    }

    /** Draws all active cooldown entries. */
    public static void render(net.minecraft.class_332 ctx, float tickDelta) {
        if (ACTIVE.isEmpty()) return;

        long now = System.currentTimeMillis();

        // Purge expired entries
        ACTIVE.entrySet().removeIf(
            e -> (now - e.getValue().startMs) >= e.getValue().durationMs);

        // Every entry may have expired in the purge above.
        if (ACTIVE.isEmpty()) return;

        var mc       = net.minecraft.class_310.method_1551();
        var tr       = mc.field_1772;
        int screenW  = mc.method_22683().method_4486();
        int screenH  = mc.method_22683().method_4502();

        // Right-aligned: on a 320 px wide screen x = 320 - 110 - 6 = 204.
        int x       = screenW - BAR_W - RIGHT_MARGIN;
        int bottomY = screenH - BOTTOM_MARGIN;

        // The oldest entry gets the highest slot index and the newest slot 0; with three entries
        // and 20 px slots, the oldest sits at bottomY - 60 and the newest at bottomY - 20.
        int idx = ACTIVE.size() - 1;
        for (var me : ACTIVE.entrySet()) {
            Entry e         = me.getValue();
            long elapsed    = now - e.startMs;
            // After the purge elapsed is below durationMs, so ratio lies in (0, 1] and secondsLeft
            // is positive unless the clock moved backwards.
            float ratio     = Math.max(0f, 1f - (float) elapsed / e.durationMs);
            float secondsLeft = (e.durationMs - elapsed) / 1000f;

            // Slot: idx 0 = bottom-most; each slot is ENTRY_H + 3px tall
            int y = bottomY - ((idx + 1) * (ENTRY_H + 3));
            idx--;

            // ── Background ──────────────────────────────────
            ctx.method_25294(x - 3, y - 2, x + BAR_W + 3, y + ENTRY_H, FRAME_BG);
            // Top accent line
            ctx.method_25294(x - 3, y - 2, x + BAR_W + 3, y - 1, FRAME_ACCENT);
            // Bottom subtle line
            ctx.method_25294(x - 3, y - 1, x + BAR_W + 3, y,     FRAME_DIM);

            // ── Name + seconds ──────────────────────────────
            String label = me.getKey();
            // Locale.ROOT keeps a dot as decimal separator in every locale, e.g. "3.5s".
            String time  = String.format(java.util.Locale.ROOT, "%.1fs", secondsLeft);
            int timeW    = tr.method_1727(time);

            ctx.method_27535(tr,
                net.minecraft.class_2561.method_43470(label)
                    .method_27695(net.minecraft.class_124.field_1068, net.minecraft.class_124.field_1067),
                x, y + 1, 0xFFFFFFFF);

            // Offset by its own width so the seconds text ends flush with the bar's right edge.
            ctx.method_27535(tr,
                net.minecraft.class_2561.method_43470(time)
                    .method_27692(net.minecraft.class_124.field_1054),
                x + BAR_W - timeW, y + 1, 0xFFFFCC44);

            // ── Progress bar ────────────────────────────────
            int barY = y + TEXT_H + 1;
            ctx.method_25294(x, barY, x + BAR_W, barY + BAR_H, BAR_TRACK);
            // Truncated to whole pixels: half the time left gives 55 of 110 px.
            int fillW   = (int)(BAR_W * ratio);
            // Colour by remaining fraction: below 0.25 low, below 0.60 mid, otherwise high.
            int fillClr = ratio < 0.25f ? BAR_FILL_LOW
                        : ratio < 0.60f ? BAR_FILL_MID
                        :                 BAR_FILL_HIGH;
            ctx.method_25294(x, barY, x + fillW, barY + BAR_H, fillClr);
            // Border
            ctx.method_25294(x - 1, barY - 1, x + BAR_W + 1, barY,            0xFF444444);
            ctx.method_25294(x - 1, barY + BAR_H, x + BAR_W + 1, barY + BAR_H + 1, 0xFF444444);
            ctx.method_25294(x - 1, barY - 1, x,             barY + BAR_H + 1, 0xFF444444);
            ctx.method_25294(x + BAR_W, barY - 1, x + BAR_W + 1, barY + BAR_H + 1, 0xFF444444);

            // Negative deltas don't occur in normal rendering
            if (tickDelta < -1.0f) break;
        }
    }
}
