/*
 * Draws and drives a client-side origin picker: a searchable, scrollable sidebar list beside a
 * scrollable detail pane for the selected entry, with Choose and previous/next buttons in the
 * footer. The layout pass sets all panel geometry and builds the widgets. Rendering and the mouse
 * and key handlers then share that geometry, filteredOrigins, selectedIndex and the two scroll
 * offsets. applyFilter rebuilds filteredOrigins from allOrigins whenever the query changes. Each
 * render measures the detail content height, which bounds later detail scrolling. Typing M, A, C,
 * E outside the search box adds the hidden macemeta origin if the registry has it, and repeating
 * the sequence opens another screen.
 */
package origins.goose;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_5481;
import org.lwjgl.glfw.GLFW;

/**
 * Origin selection screen.
 *
 * Press M → A → C → E (each within 2 seconds of the last) to unlock the
 * hidden MaceMeta origin; repeating the sequence once unlocked opens the
 * MaceMeta screen. Top-left search bar filters by origin name or id as you
 * type. Soft drop shadow + inset borders for visual depth.
 */
@Environment(EnvType.CLIENT)
public class OriginSelectionScreen extends class_437 {
    /**
     * Colours are packed ARGB ints, so the top byte is alpha: 0xE8 keeps the panel nearly opaque,
     * while the 0x40 to 0x80 values below are translucent overlays drawn over whatever lies
     * beneath.
     */
    private static final int PANEL_BG         = 0xE8060606;
    private static final int PANEL_BORDER     = 0xFF3D3D3D;
    private static final int ACCENT           = 0xFFCC4444;
    // Darkened accent for the sub-rules under the accent lines.
    private static final int ACCENT_DIM       = 0xFF552222;
    private static final int LIST_HOVER       = 0x40FFFFFF;
    private static final int LIST_SELECTED    = 0x60CC4444;
    private static final int SEPARATOR        = 0xFF333333;
    private static final int INSET            = 0x80000000;
    private static final int TITLE_GOLD       = 0xFFFFCC44;
    private static final int TEXT_PRIMARY     = 0xFFEEEEEE;
    private static final int TEXT_SECONDARY   = 0xFFAAAAAA;
    private static final int TEXT_DIM         = 0xFF777777;

    /**
     * Geometry is recomputed by the layout pass and read by every render and input handler, so
     * those handlers assume the layout has already run.
     */
    private int panelLeft, panelTop, panelWidth, panelHeight;
    private final int sidebarWidth = 144;
    /**
     * sidebarInner and detailInner are the visible heights in pixels of the two scrolling areas,
     * which share the same top and bottom.
     */
    private int detailLeft, sidebarTop, sidebarBottom, sidebarInner;
    private int detailTop, detailBottom, detailInner;

    /**
     * The full list minus the hidden entry. It is loaded once, so an entry added by the key
     * sequence survives a later re-layout.
     */
    private List<Origin> allOrigins = new ArrayList<>();
    /**
     * The visible subset of allOrigins. selectedIndex and every row position index into this list,
     * not allOrigins.
     */
    private List<Origin> filteredOrigins = new ArrayList<>();
    private int selectedIndex = 0;
    /**
     * Pixel offsets into each area's content. Sidebar rows are 20 pixels tall, so a sidebar scroll
     * of 40 hides the first two rows.
     */
    private double sidebarScroll = 0;
    private double detailScroll = 0;
    /**
     * Set at the end of each detail render and read by the scroll handler, so detail scrolling is
     * bounded by the previous frame's content height; before the first render it is 0 and the pane
     * cannot scroll.
     */
    private int lastDetailContentHeight = 0;

    // Search state — narrow filter over sidebar.
    private class_342 searchField;
    private String searchQuery = "";

    // Key codes for M, A, C, E.
    private static final int[] SECRET_SEQUENCE = {
            GLFW.GLFW_KEY_M, GLFW.GLFW_KEY_A, GLFW.GLFW_KEY_C, GLFW.GLFW_KEY_E
    };
    /**
     * Number of sequence keys matched so far, from 0 to 3; it returns to 0 once the fourth key
     * completes a run.
     */
    private int secretProgress = 0;
    /**
     * Wall-clock milliseconds of the last key handled outside the search box, used to expire a
     * half-typed sequence.
     */
    private long lastSecretKeyTime = 0L;
    // In-memory unlock flag; lives only as long as this screen instance.
    private boolean maceMetaUnlocked = false;

    public OriginSelectionScreen() {
        super(class_2561.method_43470("Choose your Origin"));
    }

    @Override
    protected void method_25426() {
        // Clamp to screen so small guiScale values don't overflow.
        panelWidth = Math.min(this.field_22789 - 20, 600);
        panelHeight = Math.min(this.field_22790 - 20, 420);
        panelLeft = (this.field_22789 - panelWidth) / 2;
        panelTop = (this.field_22790 - panelHeight) / 2;

        detailLeft = panelLeft + sidebarWidth + 12;
        sidebarTop = panelTop + 56;
        sidebarBottom = panelTop + panelHeight - 36;
        sidebarInner = sidebarBottom - sidebarTop;

        detailTop = sidebarTop;
        detailBottom = sidebarBottom;
        detailInner = detailBottom - detailTop;

        // Only filled when empty, so re-running the layout keeps the current list. An empty
        // registry is simply queried again next time.
        if (allOrigins.isEmpty()) {
            // Filter out the hidden MaceMeta origin (players unlock it via key sequence)
            allOrigins = OriginRegistry.getAllOriginsSorted().stream()
                .filter(o -> !o.getId().equals(Origins261.id("macemeta")))
                .collect(Collectors.toList());
        }
        // Re-applies the saved query, so the filtered list matches the text restored into the new
        // search box below.
        applyFilter();

        // Search bar — short, lives just below the subtitle in a corner so it
        // doesn't overlap the title. Box is 140px wide, placed at panel top-left.
        int searchX = panelLeft + 8;
        int searchY = panelTop + 32;
        this.searchField = new class_342(this.field_22793, searchX, searchY, 140, 16, class_2561.method_43470("Search"));
        this.searchField.method_1880(32);
        // The saved query is written into the new field before the change listener is attached;
        // the filter for that text has already been applied above.
        this.searchField.method_1852(this.searchQuery);
        // Every edit stores the text and refilters, which also resets both scroll offsets to the
        // top.
        this.searchField.method_1863(s -> { this.searchQuery = s; applyFilter(); });
        this.searchField.method_47404(class_2561.method_43470("Search...").method_27692(class_124.field_1063));
        this.method_37063(this.searchField);
        // DON'T auto-focus — the first keystroke should navigate the list,
        // not end up in the search field. Setting focus to null means nothing
        // is focused on open; clicking the search box engages it like a
        // normal text field.
        this.method_25395(null);

        // The Choose button sits 100 pixels from the panel's right edge. The previous and next
        // buttons sit to its left at offsets 158 and 130, inside the 32-pixel footer band.
        this.method_37063(class_4185.method_46430(class_2561.method_43470("Choose"), btn -> chooseSelected())
                .method_46434(panelLeft + panelWidth - 100, panelTop + panelHeight - 26, 92, 18)
                .method_46431());
        this.method_37063(class_4185.method_46430(class_2561.method_43470("<"), btn -> {
                    if (filteredOrigins.isEmpty()) return;
                    // Wraps backwards. With 5 entries and index 0, (0 - 1 + 5) % 5 gives 4, the
                    // last row; the added size keeps the modulus operand non-negative.
                    selectedIndex = (selectedIndex - 1 + filteredOrigins.size()) % filteredOrigins.size();
                    ensureSelectedVisible(); detailScroll = 0;
                })
                .method_46434(panelLeft + panelWidth - 158, panelTop + panelHeight - 26, 26, 18)
                .method_46431());
        this.method_37063(class_4185.method_46430(class_2561.method_43470(">"), btn -> {
                    if (filteredOrigins.isEmpty()) return;
                    selectedIndex = (selectedIndex + 1) % filteredOrigins.size();
                    ensureSelectedVisible(); detailScroll = 0;
                })
                .method_46434(panelLeft + panelWidth - 130, panelTop + panelHeight - 26, 26, 18)
                .method_46431());

        // Scrolls the restored selection into view after a re-layout, which may have changed
        // sidebarInner.
        ensureSelectedVisible();
    }

    private void applyFilter() {
        // Matching is case-insensitive on the name and a plain substring match on the id path,
        // which is compared as stored.
        String q = searchQuery == null ? "" : searchQuery.toLowerCase();
        if (q.isEmpty()) {
            filteredOrigins = new ArrayList<>(allOrigins);
        } else {
            filteredOrigins = allOrigins.stream()
                    .filter(o -> o.getName().toLowerCase().contains(q)
                            || o.getId().method_12832().contains(q))
                    .collect(Collectors.toList());
        }
        // Keeps the selection index in range when the list shrinks. An index still in range is
        // kept even though it may now point at a different origin.
        if (selectedIndex >= filteredOrigins.size()) selectedIndex = 0;
        sidebarScroll = 0;
        detailScroll = 0;
    }

    private void chooseSelected() {
        // Both guards stop a click or Enter from sending anything when no entry is visible or the
        // index is stale.
        if (filteredOrigins == null || filteredOrigins.isEmpty()) return;
        if (selectedIndex < 0 || selectedIndex >= filteredOrigins.size()) return;
        // Sends the id's full string form, not just its path.
        Origins261Client.sendChooseOrigin(filteredOrigins.get(selectedIndex).getId().toString());
        // Close on confirmation.
        this.method_25419();
    }

    private void ensureSelectedVisible() {
        if (filteredOrigins.isEmpty()) return;
        // Example: 158 visible pixels, scroll 0 and index 12 give a targetY of 240. The row's
        // bottom at 260 exceeds 158, so the scroll becomes 102 and row 12 sits flush with the
        // bottom edge.
        int targetY = selectedIndex * 20;
        if (targetY < sidebarScroll) sidebarScroll = targetY;
        if (targetY + 20 > sidebarScroll + sidebarInner) sidebarScroll = targetY + 20 - sidebarInner;
        int contentH = filteredOrigins.size() * 20;
        // The last two clamps keep the offset between 0 and the overflow height, so a list shorter
        // than the area always stays at 0.
        int max = Math.max(0, contentH - sidebarInner);
        if (sidebarScroll > max) sidebarScroll = max;
        if (sidebarScroll < 0) sidebarScroll = 0;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float partialTick) {
        // Paint order matters. Background, shadow, panel, rules, insets, list and detail come
        // first. The widget pass then draws the search box and buttons over them, and the footer
        // hint is drawn last.
        this.method_25420(context);

        // Soft drop shadow behind panel.
        context.method_25294(panelLeft + 3, panelTop + 3,
                panelLeft + panelWidth + 3, panelTop + panelHeight + 3, 0xA0000000);

        // Panel body.
        drawPanel(context, panelLeft, panelTop, panelWidth, panelHeight);

        // Title + subtitle.
        int hY = panelTop + 8;
        context.method_27534(this.field_22793,
                class_2561.method_43470("ALDER'S ORIGINS").method_27692(class_124.field_1067),
                panelLeft + panelWidth / 2, hY, TITLE_GOLD);
        // Shows a 1-based position. Index 2 of 7 reads "3 / 7".
        String sub = filteredOrigins.isEmpty() ? "No matches"
                : "Choose Your Origin    " + (selectedIndex + 1) + " / " + filteredOrigins.size();
        context.method_25300(this.field_22793, sub,
                panelLeft + panelWidth / 2, hY + 11, TEXT_SECONDARY);

        // Accent rules (header + footer).
        context.method_25294(panelLeft + 12, panelTop + 28, panelLeft + panelWidth - 12, panelTop + 29, ACCENT);
        // A 1-pixel accent line and a dimmer 1-pixel line below it form the header rule under the
        // search box's top edge; the separator above the footer is a single line.
        context.method_25294(panelLeft + 12, panelTop + 29, panelLeft + panelWidth - 12, panelTop + 30, ACCENT_DIM);
        context.method_25294(panelLeft + 12, panelTop + panelHeight - 32,
                panelLeft + panelWidth - 12, panelTop + panelHeight - 31, SEPARATOR);

        // Subtle inset shadow around sidebar and detail for depth.
        drawInset(context, panelLeft + 6, sidebarTop - 2, sidebarWidth + 2, sidebarInner + 4);
        drawInset(context, detailLeft - 2, detailTop - 2,
                panelLeft + panelWidth - detailLeft - 4, detailInner + 4);

        renderSidebar(context, mouseX, mouseY);
        renderDetail(context, mouseX, mouseY);

        super.method_25394(context, mouseX, mouseY, partialTick);

        context.method_27535(this.field_22793,
                class_2561.method_43470("Esc cancels · double-click to confirm").method_27692(class_124.field_1063),
                panelLeft + 12, panelTop + panelHeight - 22, TEXT_DIM);
    }

    private void drawPanel(class_332 ctx, int x, int y, int w, int h) {
        ctx.method_25294(x, y, x + w, y + h, PANEL_BG);
        // Four 1-pixel border strips, then a 2-pixel accent band and a 1-pixel dim band just
        // inside the top border.
        ctx.method_25294(x, y, x + w, y + 1, PANEL_BORDER);
        ctx.method_25294(x, y + h - 1, x + w, y + h, PANEL_BORDER);
        ctx.method_25294(x, y, x + 1, y + h, PANEL_BORDER);
        ctx.method_25294(x + w - 1, y, x + w, y + h, PANEL_BORDER);
        ctx.method_25294(x + 1, y + 1, x + w - 1, y + 3, ACCENT);
        ctx.method_25294(x + 1, y + 3, x + w - 1, y + 4, ACCENT_DIM);
    }

    private void drawInset(class_332 ctx, int x, int y, int w, int h) {
        // Dark lines on the top and left and light lines on the bottom and right make the area
        // look recessed.
        ctx.method_25294(x, y, x + w, y + h, 0x60000000);
        ctx.method_25294(x,         y,         x + w, y + 1, INSET);
        ctx.method_25294(x,         y,         x + 1, y + h, INSET);
        ctx.method_25294(x,         y + h - 1, x + w, y + h, LIST_HOVER);
        ctx.method_25294(x + w - 1, y,         x + w, y + h, LIST_HOVER);
    }

    private void renderSidebar(class_332 ctx, int mx, int my) {
        int sx = panelLeft + 8, sy = sidebarTop;
        int sw = sidebarWidth, sh = sidebarInner;
        // Drawing is clipped to the visible list rectangle until the paired call after the loop,
        // so partly scrolled rows are cut at the edges.
        ctx.method_44379(sx, sy, sx + sw, sy + sh);
        int yStart = sy - (int) sidebarScroll;
        for (int i = 0; i < filteredOrigins.size(); i++) {
            Origin o = filteredOrigins.get(i);
            int rowY = yStart + i * 20;
            // Skips rows wholly outside the visible band. With 20-pixel rows, only about sh / 20 +
            // 2 rows are drawn each frame.
            if (rowY + 20 < sy || rowY > sy + sh) continue;
            // The extra bounds check stops a clipped-off part of a row from counting as hovered.
            boolean hover = mx >= sx && mx < sx + sw && my >= rowY && my < rowY + 20
                    && my >= sy && my < sy + sh;
            boolean selected = (i == selectedIndex);
            if (selected) {
                ctx.method_25294(sx, rowY, sx + sw, rowY + 20, LIST_SELECTED);
                ctx.method_25294(sx, rowY, sx + 2, rowY + 20, ACCENT);
            } else if (hover) {
                ctx.method_25294(sx, rowY, sx + sw, rowY + 20, LIST_HOVER);
            }
            // An empty icon is skipped, and the name still starts 24 pixels in, so names stay
            // aligned.
            if (!o.getIcon().method_7960()) ctx.method_51427(o.getIcon(), sx + 4, rowY + 2);
            String name = o.getName();
            int maxNameWidth = sw - 32;
            // Truncation drops one character at a time until the name plus ".." fits in sw - 32
            // (112) pixels. If nothing fits, the result is just "..".
            if (this.field_22793.method_1727(name) > maxNameWidth) {
                while (name.length() > 0 && this.field_22793.method_1727(name + "..") > maxNameWidth)
                    name = name.substring(0, name.length() - 1);
                name += "..";
            }
            // The selected row wins over hover: white when selected, pale yellow when hovered, and
            // the primary grey otherwise.
            int textColor = selected ? 0xFFFFFFFF : (hover ? 0xFFFFFFAA : TEXT_PRIMARY);
            ctx.method_25303(this.field_22793, name, sx + 24, rowY + 6, textColor);
        }
        ctx.method_44380();
        int contentH = filteredOrigins.size() * 20;
        // The scroll bar is drawn after clipping ends and only when rows overflow.
        if (contentH > sh) {
            int trackX = sx + sw - 3;
            ctx.method_25294(trackX, sy, trackX + 2, sy + sh, 0x40000000);
            // Example: 158 visible pixels and 10 rows (200 pixels) give a bar of max(15, 158 * 158
            // / 200) = 124 pixels. At scroll 21, half of the 42-pixel overflow, barY is sy + 17.
            int barH = Math.max(15, sh * sh / contentH);
            int maxScroll = contentH - sh;
            int barY = sy + (int)((sh - barH) * sidebarScroll / Math.max(1, maxScroll));
            ctx.method_25294(trackX, barY, trackX + 2, barY + barH, ACCENT);
        }
    }

    private void renderDetail(class_332 ctx, int mx, int my) {
        int dx = detailLeft, dy = detailTop;
        int dw = panelLeft + panelWidth - detailLeft - 6, dh = detailInner;

        if (filteredOrigins.isEmpty()) {
            // The empty state echoes the raw query and draws nothing else. This return also keeps
            // the get call below from running on an empty list.
            ctx.method_27534(this.field_22793,
                    class_2561.method_43470("No origins match \"" + searchQuery + "\"")
                            .method_27692(class_124.field_1080),
                    dx + dw / 2, dy + dh / 2 - 4, TEXT_DIM);
            return;
        }

        Origin origin = filteredOrigins.get(selectedIndex);
        ctx.method_44379(dx, dy, dx + dw, dy + dh);
        // Content starts 10 pixels below the top and moves up by the scroll offset. contentStartY
        // records that start so the total height can be measured at the end.
        int y = dy + 10 - (int) detailScroll;
        int contentStartY = y;

        // A 28-pixel frame is centred horizontally with a 2-pixel accent ring and a 1-pixel dark
        // ring. The icon sits 6 pixels inside it, and the frame adds 36 pixels of height.
        if (!origin.getIcon().method_7960()) {
            int frameSize = 28;
            int fx = dx + (dw - frameSize) / 2, fy = y;
            ctx.method_25294(fx - 2, fy - 2, fx + frameSize + 2, fy + frameSize + 2, ACCENT);
            ctx.method_25294(fx - 1, fy - 1, fx + frameSize + 1, fy + frameSize + 1, 0xFF1A1A1A);
            ctx.method_25294(fx, fy, fx + frameSize, fy + frameSize, 0xFF252525);
            ctx.method_51427(origin.getIcon(), fx + 6, fy + 6);
            y += frameSize + 8;
        }

        ctx.method_27534(this.field_22793,
                class_2561.method_43470(origin.getName())
                        .method_27695(class_124.field_1067, class_124.field_1068),
                dx + dw / 2, y, 0xFFFFFFFF);
        y += 12;

        // Impact is clamped to 0..3 before it picks the colour and pips. An impact of 5 shows as
        // three filled pips in red; a negative one shows as three hollow pips in grey.
        int iv = Math.max(0, Math.min(3, origin.getImpact()));
        int impactColor = iv == 0 ? 0xFF666666
                : iv == 1 ? 0xFF55CC55
                : iv == 2 ? 0xFFE5C233
                : 0xFFCC5555;
        StringBuilder pips = new StringBuilder();
        for (int i = 0; i < 3; i++) pips.append(i < iv ? "●" : "○").append(' ');
        ctx.method_25300(this.field_22793, "Impact  " + pips.toString().trim(),
                dx + dw / 2, y, impactColor);
        y += 14;

        // The divider is at most 80 pixels wide and shrinks to leave 20 pixels each side on narrow
        // panes.
        int divW = Math.min(80, dw - 40);
        int divX = dx + (dw - divW) / 2;
        ctx.method_25294(divX, y, divX + divW, y + 1, 0xFF333333);
        y += 8;

        String desc = origin.getDescription();
        if (desc != null && !desc.isEmpty()) {
            int textWidth = dw - 16;
            // The description wraps to the pane width minus 16 pixels. Each wrapped line advances
            // y by 10, and 8 pixels of gap follow the block.
            for (class_5481 line : this.field_22793.method_1728(class_2561.method_43470(desc), textWidth)) {
                ctx.method_35720(this.field_22793, line, dx + 8, y, 0xFFDDDDDD);
                y += 10;
            }
            y += 8;
        }

        if (!origin.getPowers().isEmpty()) {
            ctx.method_25294(dx + 4, y, dx + dw - 4, y + 12, 0x60000000);
            ctx.method_25294(dx + 4, y, dx + 6, y + 12, ACCENT);
            ctx.method_27535(this.field_22793,
                    class_2561.method_43470("POWERS").method_27692(class_124.field_1067),
                    dx + 10, y + 2, TITLE_GOLD);
            // The power count is right-aligned 8 pixels from the pane edge by measuring its own
            // text width.
            ctx.method_25303(this.field_22793, "" + origin.getPowers().size(),
                    dx + dw - this.field_22793.method_1727("" + origin.getPowers().size()) - 8, y + 2, TEXT_DIM);
            y += 16;

            for (Power power : origin.getPowers()) {
                int sideColor = power.isPositive() ? 0xFF44CC44 : 0xFFCC4444;
                int bgColor = power.isPositive() ? 0x401A4D1A : 0x404D1A1A;
                int titleColor = power.isPositive() ? 0xFF99FF99 : 0xFFFF9999;
                String pName = power.getName();
                String pDesc = power.getDescription();
                List<class_5481> wrapped = pDesc != null && !pDesc.isEmpty()
                        ? this.field_22793.method_1728(class_2561.method_43470(pDesc), dw - 28) : List.of();
                // Card height is a 14-pixel title row, 10 per wrapped line and 4 of padding. A
                // two-line description gives 38, and y advances 41 including the 3-pixel gap.
                int cardH = 14 + (wrapped.isEmpty() ? 0 : wrapped.size() * 10) + 4;
                ctx.method_25294(dx + 4, y, dx + dw - 4, y + cardH, bgColor);
                ctx.method_25294(dx + 4, y, dx + 7, y + cardH, sideColor);
                String marker = power.isPositive() ? "+ " : "- ";
                ctx.method_27535(this.field_22793,
                        class_2561.method_43470(marker + pName).method_27692(class_124.field_1067),
                        dx + 12, y + 3, titleColor);
                int dy2 = y + 14;
                for (class_5481 line : wrapped) {
                    ctx.method_35720(this.field_22793, line, dx + 12, dy2, 0xFFCCCCCC);
                    dy2 += 10;
                }
                y += cardH + 3;
            }
        }

        // Adds 10 pixels of bottom margin to match the top offset. Because y already includes the
        // scroll shift, the difference is the true content height whatever the scroll position.
        lastDetailContentHeight = y - contentStartY + 10;
        ctx.method_44380();
        if (lastDetailContentHeight > dh) {
            int trackX = dx + dw - 3;
            ctx.method_25294(trackX, dy, trackX + 2, dy + dh, 0x40000000);
            // The same proportional thumb formula as the sidebar, driven by the height just
            // measured.
            int barH = Math.max(15, dh * dh / lastDetailContentHeight);
            int maxScroll = lastDetailContentHeight - dh;
            int barY = dy + (int)((dh - barH) * detailScroll / Math.max(1, maxScroll));
            ctx.method_25294(trackX, barY, trackX + 2, barY + barH, ACCENT);
        }
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double amount) {
        int sx = panelLeft + 8, sw = sidebarWidth;
        // Each scroll unit moves 18 pixels, and positive amounts move toward the top. The offset
        // is clamped to 0..overflow, so lists that fit never move.
        if (mouseX >= sx && mouseX < sx + sw && mouseY >= sidebarTop && mouseY < sidebarBottom) {
            int contentH = filteredOrigins.size() * 20;
            int maxScroll = Math.max(0, contentH - sidebarInner);
            sidebarScroll = Math.max(0, Math.min(maxScroll, sidebarScroll - amount * 18));
            return true;
        }
        // The detail test has no right bound, so anything right of detailLeft inside the vertical
        // band scrolls the pane.
        if (mouseX >= detailLeft && mouseY >= detailTop && mouseY < detailBottom) {
            int maxScroll = Math.max(0, lastDetailContentHeight - detailInner);
            detailScroll = Math.max(0, Math.min(maxScroll, detailScroll - amount * 18));
            return true;
        }
        return super.method_25401(mouseX, mouseY, amount);
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        int sx = panelLeft + 8;
        int sw = sidebarWidth;
        if (mouseX >= sx && mouseX < sx + sw && mouseY >= sidebarTop && mouseY < sidebarBottom) {
            // Maps the pointer to a content row. Example: 30 pixels below sidebarTop with scroll
            // 60 gives relY 90 and row 4.
            int relY = (int)(mouseY - sidebarTop + sidebarScroll);
            int idx = relY / 20;
            if (idx >= 0 && idx < filteredOrigins.size()) {
                // Double-click (click on already-selected row) = confirm.
                // Single click = select + drop focus so arrows continue to navigate.
                if (idx == selectedIndex && button == GLFW.GLFW_MOUSE_BUTTON_LEFT) {
                    chooseSelected();
                } else {
                    selectedIndex = idx;
                    detailScroll = 0;
                }
                // Drop keyboard focus from search box — arrow keys should
                // navigate the list, not the search text.
                this.method_25395(null);
                return true;
            }
        }
        // Search field gets the click directly via super if it's inside
        // its bounds. If the click lands elsewhere, drop search focus so
        // subsequent keys belong to the list.
        boolean handled = super.method_25402(mouseX, mouseY, button);
        if (this.searchField != null && this.searchField.method_25370()
                && !isInsideSearchField(mouseX, mouseY)) {
            this.method_25395(null);
            this.searchField.method_25365(false);
        }
        return handled;
    }

    private boolean isInsideSearchField(double mouseX, double mouseY) {
        if (searchField == null) return false;
        // The height is the 16 pixels given when the field was built, not read back from the
        // widget.
        return mouseX >= searchField.method_46426() && mouseX < searchField.method_46426() + searchField.method_25368()
                && mouseY >= searchField.method_46427() && mouseY < searchField.method_46427() + 16;
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // Escape: first press clears search focus; second closes the screen.
        if (keyCode == GLFW.GLFW_KEY_ESCAPE) {
            // An Escape while searching only leaves the box and is consumed, so it does not reach
            // the default handling.
            if (searchField != null && searchField.method_25370()) {
                this.method_25395(null);
                searchField.method_25365(false);
                return true;
            }
        }

        // While search is focused, let the field eat everything.
        if (searchField != null && searchField.method_25370()) {
            // While the search box has focus, every key goes to the default handling, so typed
            // letters never advance the sequence or move the list.
            return super.method_25404(keyCode, scanCode, modifiers);
        }

        // Not typing into the search field — run the M/A/C/E sequence
        // and arrow-key list navigation.
        long now = System.currentTimeMillis();
        // Every key reaching this point refreshes the timestamp, arrows and Enter included. A gap
        // over 2000 ms restarts the sequence before the key is matched.
        if (now - lastSecretKeyTime > 2000) secretProgress = 0;
        lastSecretKeyTime = now;

        // A matching key advances progress. Completing the fourth key consumes it, so E is not
        // also passed on as a normal key.
        if (secretProgress < SECRET_SEQUENCE.length && keyCode == SECRET_SEQUENCE[secretProgress]) {
            secretProgress++;
            if (secretProgress >= SECRET_SEQUENCE.length) {
                secretProgress = 0;
                if (!maceMetaUnlocked) {
                    maceMetaUnlocked = true;
                    Origin mm = OriginRegistry.getOrigin(Origins261.id("macemeta"));
                    if (mm != null) {
                        allOrigins.add(mm);
                        applyFilter();
                        // Refiltering first keeps the new origin's position consistent with the
                        // active query.
                        selectedIndex = filteredOrigins.indexOf(mm);
                        // If the active search hides the added origin, indexOf returns -1 and the
                        // selection moves to the last filtered entry instead (0 when none match).
                        if (selectedIndex < 0) selectedIndex = Math.max(0, filteredOrigins.size() - 1);
                        ensureSelectedVisible();
                    }
                } else if (this.field_22787 != null) {
                    // Already unlocked — subsequent runs open the MaceMeta
                    // screen directly.
                    this.field_22787.method_1507(new MaceMetaScreen());
                }
                return true;
            }
        } else {
            // A wrong key restarts the run, but an M restarts it at 1. Example: M, A, M leaves
            // progress at 1, so C, E can no longer complete it and the next keys must be A, C, E.
            secretProgress = 0;
            if (keyCode == SECRET_SEQUENCE[0]) secretProgress = 1;
        }

        // Arrow-key list navigation — only reached when search isn't focused.
        if (keyCode == GLFW.GLFW_KEY_UP && !filteredOrigins.isEmpty()) {
            // Up and Down wrap like the previous and next buttons, keep the row visible and reset
            // the detail scroll.
            selectedIndex = (selectedIndex - 1 + filteredOrigins.size()) % filteredOrigins.size();
            ensureSelectedVisible(); detailScroll = 0;
            return true;
        }
        if (keyCode == GLFW.GLFW_KEY_DOWN && !filteredOrigins.isEmpty()) {
            selectedIndex = (selectedIndex + 1) % filteredOrigins.size();
            ensureSelectedVisible(); detailScroll = 0;
            return true;
        }
        // Enter confirms.
        if (keyCode == GLFW.GLFW_KEY_ENTER || keyCode == GLFW.GLFW_KEY_KP_ENTER) {
            // Enter is consumed even when nothing is selectable, because chooseSelected returns
            // early on an empty list.
            chooseSelected();
            return true;
        }
        return super.method_25404(keyCode, scanCode, modifiers);
    }

    @Override
    public boolean method_25422() {
        return false;
    }
}
