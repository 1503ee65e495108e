/*
 * Draws a client-only centred panel that shows the local player's origin: an optional icon, the
 * name, a one-to-three pip impact rating, the wrapped description and one coloured card per power.
 * `method_25426` computes the panel and content-band geometry from the screen size and adds the
 * Close button. `method_25394` paints the frame layers in order and then calls `renderContent`,
 * which lays entries out top to bottom inside a scissor rectangle and records the total height in
 * `lastContentHeight`. `method_25401` uses that stored height to limit `scrollOffset`, so
 * scrolling depends on at least one frame having been rendered.
 */
package origins.goose;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_5481;

/**
 * Client-only panel showing the player's origin, its impact and its powers.
 * Long power lists scroll with the mouse wheel.
 */
@Environment(EnvType.CLIENT)
public class OriginDisplayScreen extends class_437 {

    /**
     * Colours are ARGB ints, with the alpha in the top byte.
     */
    private static final int PANEL_BG     = 0xE8060606;
    private static final int PANEL_BORDER = 0xFF3D3D3D;
    private static final int ACCENT       = 0xFFCC4444;
    private static final int ACCENT_DIM   = 0xFF552222;
    private static final int SEPARATOR    = 0xFF333333;
    private static final int INSET        = 0x80000000;
    private static final int TITLE_GOLD   = 0xFFFFCC44;
    private static final int TEXT_DIM     = 0xFF777777;

    /**
     * Recomputed in `method_25426` on every init, so they follow window resizes. `contentInner` is
     * the visible height of the scrolling band.
     */
    private int panelLeft, panelTop, panelWidth, panelHeight;
    private int contentTop, contentBottom, contentInner;
    private double scrollOffset = 0;
    /**
     * Height of the content as last drawn, measured apart from the scroll position. It stays 0
     * until an origin has been rendered, which keeps scrolling disabled until then.
     */
    private int lastContentHeight = 0;

    public OriginDisplayScreen() {
        super(class_2561.method_43470("Your Origin"));
    }

    @Override
    protected void method_25426() {
        // The panel fills the screen less a 10-pixel margin on each side, up to 420 by 420, and is
        // centred. On an 854×480 screen it is 420×420 at (217, 30), so the content band runs from
        // y 66 to 414 and is 348 high.
        panelWidth  = Math.min(this.field_22789 - 20, 420);
        panelHeight = Math.min(this.field_22790 - 20, 420);
        panelLeft   = (this.field_22789 - panelWidth) / 2;
        panelTop    = (this.field_22790 - panelHeight) / 2;
        contentTop  = panelTop + 36;
        contentBottom = panelTop + panelHeight - 36;
        contentInner  = contentBottom - contentTop;

        // Close sits at the right end of the bottom row, so the key hint left of it has the room it needs.
        this.method_37063(class_4185.method_46430(class_2561.method_43470("Close"), btn -> this.method_25419())
                .method_46434(panelLeft + panelWidth - 112, panelTop + panelHeight - 26, 100, 18)
                .method_46431());
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double amount) {
        // Wheel input counts only over the content band, and other positions fall through to the
        // default handling. Each notch moves 18 pixels, and the result is held between 0 and the
        // overflow. With 500 pixels of content in a 348-pixel band, the offset stays within 0 to
        // 152.
        if (mouseY >= contentTop && mouseY < contentBottom) {
            int maxScroll = Math.max(0, lastContentHeight - contentInner);
            scrollOffset = Math.max(0, Math.min(maxScroll, scrollOffset - amount * 18));
            return true;
        }
        return false;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Order matters here: panel, then content, then `super` (which draws the Close button over
        // the content), then the key hint last, so nothing covers it.
        this.method_25420(context);

        // Drop shadow behind the panel.
        context.method_25294(panelLeft + 3, panelTop + 3,
                panelLeft + panelWidth + 3, panelTop + panelHeight + 3, 0xA0000000);

        drawPanel(context, panelLeft, panelTop, panelWidth, panelHeight);

        class_2561 title = class_2561.method_43470("YOUR ORIGIN")
                .method_27692(class_124.field_1067);
        context.method_27534(this.field_22793, title,
                panelLeft + panelWidth / 2, panelTop + 10, TITLE_GOLD);

        // A bright line over a dim one gives a two-tone underline under the title.
        context.method_25294(panelLeft + 12, panelTop + 24, panelLeft + panelWidth - 12, panelTop + 25, ACCENT);
        context.method_25294(panelLeft + 12, panelTop + 25, panelLeft + panelWidth - 12, panelTop + 26, ACCENT_DIM);
        // Divider between the content band and the bottom row that holds the key hint and Close.
        context.method_25294(panelLeft + 12, panelTop + panelHeight - 32,
                panelLeft + panelWidth - 12, panelTop + panelHeight - 31, SEPARATOR);

        // The inset extends 2 pixels past the content band above and below, so the scissored
        // content sits inside its frame.
        drawInset(context, panelLeft + 6, contentTop - 2,
                panelWidth - 12, contentInner + 4);

        renderContent(context);
        super.method_25394(context, mouseX, mouseY, delta);

        // Key hint at the very bottom, in dim grey.
        context.method_27535(this.field_22793,
                class_2561.method_43470("[O] toggle  ·  [G] active  ·  [H] secondary")
                        .method_27692(class_124.field_1063),
                panelLeft + 12, panelTop + panelHeight - 22, TEXT_DIM);
    }

    /**
     * Fill first, then four 1-pixel borders on top, then a two-tone stripe just inside the top
     * border.
     */
    private void drawPanel(class_332 ctx, int x, int y, int w, int h) {
        ctx.method_25294(x, y, x + w, y + h, PANEL_BG);
        ctx.method_25294(x, y, x + w, y + 1, PANEL_BORDER);
        ctx.method_25294(x, y + h - 1, x + w, y + h, PANEL_BORDER);
        ctx.method_25294(x, y, x + 1, y + h, PANEL_BORDER);
        ctx.method_25294(x + w - 1, y, x + w, y + h, PANEL_BORDER);
        // Accent top stripe.
        ctx.method_25294(x + 1, y + 1, x + w - 1, y + 3, ACCENT);
        ctx.method_25294(x + 1, y + 3, x + w - 1, y + 4, ACCENT_DIM);
    }

    /**
     * A darker top and left edge with a translucent light bottom and right edge make the area look
     * sunken.
     */
    private void drawInset(class_332 ctx, int x, int y, int w, int h) {
        ctx.method_25294(x, y, x + w, y + h, 0x60000000);
        ctx.method_25294(x, y, x + w, y + 1, INSET);
        ctx.method_25294(x, y, x + 1, y + h, INSET);
        ctx.method_25294(x, y + h - 1, x + w, y + h, 0x40FFFFFF);
        ctx.method_25294(x + w - 1, y, x + w, y + h, 0x40FFFFFF);
    }

    private void renderContent(class_332 ctx) {
        int cx = panelLeft + 8;
        int cw = panelWidth - 16;

        class_310 mc = class_310.method_1551();
        // There may be no local player when this screen is open, so a notice is drawn instead of
        // reading the component.
        if (mc.field_1724 == null) {
            ctx.method_27534(this.field_22793,
                    class_2561.method_43470("No player.").method_27692(class_124.field_1061),
                    panelLeft + panelWidth / 2, contentTop + contentInner / 2 - 4, 0xFFFF6666);
            return;
        }

        OriginComponent component = OriginsComponents.ORIGIN.get(mc.field_1724);
        Origin origin = component.getOrigin();

        // Without an origin, both early returns skip the scissor and leave `lastContentHeight`
        // unchanged.
        if (origin == null) {
            ctx.method_27534(this.field_22793,
                    class_2561.method_43470("No origin selected").method_27692(class_124.field_1080),
                    panelLeft + panelWidth / 2, contentTop + contentInner / 2 - 8, TEXT_DIM);
            ctx.method_27534(this.field_22793,
                    class_2561.method_43470("Rejoin to pick one").method_27692(class_124.field_1063),
                    panelLeft + panelWidth / 2, contentTop + contentInner / 2 + 4, TEXT_DIM);
            return;
        }

        // ── Scrollable content area (scissored) ─────────────────────────────
        ctx.method_44379(panelLeft + 6, contentTop, panelLeft + panelWidth - 6, contentBottom);

        // Layout starts 12 pixels into the band and is shifted up by the scroll offset. Anything
        // pushed outside the band is clipped by the scissor set just above.
        int y = contentTop + 12 - (int) scrollOffset;

        // Icon
        int contentStart = y;
        // The icon is skipped for an empty stack. The item is drawn 8 pixels into the 32-pixel
        // frame, which centres a 16-pixel item.
        if (!origin.getIcon().method_7960()) {
            int frameSize = 32;
            int fx = panelLeft + (panelWidth - frameSize) / 2;
            ctx.method_25294(fx - 2, y - 2, fx + frameSize + 2, y + frameSize + 2, ACCENT);
            ctx.method_25294(fx - 1, y - 1, fx + frameSize + 1, y + frameSize + 1, 0xFF1A1A1A);
            ctx.method_25294(fx, y, fx + frameSize, y + frameSize, 0xFF252525);
            ctx.method_51427(origin.getIcon(), fx + 8, y + 8);
            y += frameSize + 10;
        }

        // Name (bold, white)
        ctx.method_27534(this.field_22793,
                class_2561.method_43470(origin.getName())
                        .method_27695(class_124.field_1067, class_124.field_1068), panelLeft + panelWidth / 2, y, 0xFFFFFFFF);
        // Each single text row advances `y` by a fixed 14 pixels.
        y += 14;

        // Impact pips
        int iv = Math.max(0, Math.min(3, origin.getImpact()));
        int impactColor = switch (iv) {
            case 0 -> 0xFF666666;  // gray
            case 1 -> 0xFF55CC55;  // green
            case 2 -> 0xFFE5C233;  // gold
            default -> 0xFFCC5555; // red
        };
        StringBuilder pips = new StringBuilder();
        // Filled pips for the level, hollow ones for the rest. With `iv` 2 this gives "● ● ○"
        // after trimming the trailing space.
        for (int i = 0; i < 3; i++) pips.append(i < iv ? "●" : "○").append(' ');
        ctx.method_25300(this.field_22793,
                "Impact  " + pips.toString().trim(),
                panelLeft + panelWidth / 2, y, impactColor);
        y += 14;

        // Divider
        int divW = Math.min(80, cw - 40);
        int divX = panelLeft + (panelWidth - divW) / 2;
        ctx.method_25294(divX, y, divX + divW, y + 1, SEPARATOR);
        y += 8;

        // Description (light grey, wrapped)
        String desc = origin.getDescription();
        if (desc != null && !desc.isEmpty()) {
            // Lines wrap to the content width less 8 pixels, matching the 4-pixel indent on each
            // side.
            var lines = this.field_22793.method_1728(class_2561.method_43470(desc), cw - 8);
            for (var line : lines) {
                ctx.method_35720(this.field_22793, line, cx + 4, y, 0xFFDDDDDD);
                y += 10;
            }
            y += 8;
        }

        // Powers
        if (!origin.getPowers().isEmpty()) {
            // Section bar
            ctx.method_25294(cx, y, cx + cw, y + 12, 0x60000000);
            ctx.method_25294(cx, y, cx + 2, y + 12, ACCENT);
            ctx.method_27535(this.field_22793,
                    class_2561.method_43470("POWERS").method_27692(class_124.field_1067),
                    cx + 6, y + 2, TITLE_GOLD);
            // The power count is right-aligned by subtracting its measured text width from the
            // bar's right edge.
            String count = origin.getPowers().size() + "";
            ctx.method_25303(this.field_22793, count,
                    cx + cw - this.field_22793.method_1727(count) - 4, y + 2, TEXT_DIM);
            y += 16;

            for (Power power : origin.getPowers()) {
                // Positive powers get green styling and a "+" marker; all others get the red
                // accent and a "-" marker.
                int sideColor = power.isPositive() ? 0xFF44CC44 : ACCENT;
                int bgColor   = power.isPositive() ? 0x401A4D1A : 0x404D1A1A;
                int titleColor = power.isPositive() ? 0xFF99FF99 : 0xFFFF9999;

                String pName = power.getName();
                String pDesc = power.getDescription();
                var wrapped = (pDesc != null && !pDesc.isEmpty())
                        ? this.field_22793.method_1728(class_2561.method_43470(pDesc), cw - 20)
                        : List.<class_5481>of();
                // Card height is a 14-pixel title row, 10 pixels per wrapped description line and
                // 4 pixels of padding. Two lines give 38, and the next card starts 3 pixels below.
                int cardH = 14 + (wrapped.isEmpty() ? 0 : wrapped.size() * 10) + 4;

                // Card background + side stripe
                ctx.method_25294(cx, y, cx + cw, y + cardH, bgColor);
                ctx.method_25294(cx, y, cx + 3, y + cardH, sideColor);

                String marker = power.isPositive() ? "+ " : "- ";
                ctx.method_27535(this.field_22793,
                        class_2561.method_43470(marker + pName).method_27692(class_124.field_1067), cx + 8, y + 3, titleColor);

                int dy = y + 14;
                for (var line : wrapped) {
                    ctx.method_35720(this.field_22793, line, cx + 8, dy, 0xFFCCCCCC);
                    dy += 10;
                }
                y += cardH + 3;
            }
        }

        // The extra 12 matches the top padding. Because `contentStart` was taken after the scroll
        // shift, this height is the same at any scroll position.
        lastContentHeight = (y - contentStart) + 12;

        // Scissoring is switched off before the scrollbar, which sits partly outside the clipped
        // content area.
        ctx.method_44380();

        // Scrollbar (only when content overflows)
        if (lastContentHeight > contentInner) {
            int trackX = panelLeft + panelWidth - 9;
            ctx.method_25294(trackX, contentTop, trackX + 2, contentBottom, 0x40000000);
            // The thumb is as tall as the visible share of the content, but at least 15 pixels.
            // With a 348-pixel band and 500 pixels of content it is 242 high.
            int barH = Math.max(15, contentInner * contentInner / lastContentHeight);
            int maxScroll = lastContentHeight - contentInner;
            // The thumb moves in proportion to the scroll offset. In the example above, an offset
            // of 152 puts it 106 pixels down, so its bottom meets `contentBottom`. `Math.max`
            // guards against dividing by zero.
            int barY = contentTop + (int) ((contentInner - barH) * scrollOffset / Math.max(1, maxScroll));
            ctx.method_25294(trackX, barY, trackX + 2, barY + barH, ACCENT);
        }
    }
}
