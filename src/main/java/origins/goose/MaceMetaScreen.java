/*
 * Client-side admin panel drawn as a fixed 380x280 box centred in the window, with seven tabs for
 * items, enchantments, game modes, origins, effects, attribute boosts and game rules. method_25426
 * computes the panel origin, fills the registry lists, and adds the tab, search, clear, close and
 * footer buttons. currentTab selects which render method draws rows. Each renderer lays rows
 * downward from a scrolled start y and returns the y after its last row, which sizes scrolling and
 * the scrollbar. Clicks in the content area are only recorded here. The next render converts each
 * one to a content offset, and processClick maps that offset to a row with the same row heights
 * and filter, then sends a colon-separated string through Origins261Client.sendMaceMetaCommand.
 */
package origins.goose;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_124;
import net.minecraft.class_1291;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_7923;
import org.lwjgl.glfw.GLFW;

/**
 * Admin panel screen. Tabs: Items, Enchant, Mode, Origin, Effects, Attributes, Rules.
 * Drawn with raw filled rects for pixel-perfect control — no vanilla button widgets except
 * the tab row and action buttons.
 */
@Environment(EnvType.CLIENT)
public class MaceMetaScreen extends class_437 {

    // ── Palette ─────────────────────────────────────────────────────────────
    private static final int PANEL_BG           = 0xE8060606;
    /**
     * Colours are ARGB ints with alpha in the high byte, so PANEL_BG at 0xE8 is nearly opaque
     * while LIST_HOVER at 0x40 is a faint white wash laid over a row.
     */
    private static final int PANEL_BORDER       = 0xFF3D3D3D;
    private static final int ACCENT             = 0xFFCC3333;
    private static final int ACCENT_DIM         = 0xFF551A1A;
    private static final int LIST_HOVER         = 0x40FFFFFF;
    private static final int SEPARATOR          = 0xFF333333;
    private static final int INSET              = 0x80000000;
    private static final int TITLE_RED          = 0xFFFF5555;
    private static final int TEXT_PRIMARY       = 0xFFEEEEEE;
    private static final int TEXT_SECONDARY     = 0xFFAAAAAA;
    private static final int TEXT_DIM           = 0xFF777777;

    // ── Layout ──────────────────────────────────────────────────────────────
    private static final int PW = 380;
    /**
     * With these sizes the content area runs from py + 78 (header 32, tabs 18, search row 28) to
     * py + 248, a 170-pixel viewport. method_25401, method_25394 and method_25402 each recompute
     * it the same way.
     */
    private static final int PH = 280;
    private static final int HEADER_H  = 32;
    private static final int FOOTER_H  = 32;
    private static final int TAB_H     = 18;

    // ── Data ────────────────────────────────────────────────────────────────
    private static final String[] ATTR_KEYS = {"max_health","movement_speed","attack_damage","armor","armor_toughness","knockback_resistance","attack_speed","luck"};
    private static final String[] ATTR_LABELS = {"Max Health","Move Speed","Attack Damage","Armor","Armor Toughness","KB Resist","Attack Speed","Luck"};
    /**
     * Each value is shown in its row as "+" followed by the double (100 becomes "+100.0", 0.2
     * stays "+0.2") and is sent unchanged as the boost amount.
     */
    private static final double[] ATTR_VALS = {100,0.2,50,30,20,1,100,10};

    /**
     * Array order is row order: processClick indexes this array directly by row, and sends the
     * name with no value after it as "gamerule:<name>".
     */
    private static final String[] RULES = {"keepInventory","doDaylightCycle","doWeatherCycle","doMobSpawning","mobGriefing","doFireTick","pvp","naturalRegeneration","doInsomnia","doImmediateRespawn","showDeathMessages","announceAdvancements","doTileDrops","doEntityDrops","doMobLoot","doPatrolSpawning","doTraderSpawning","doWardenSpawning","drowningDamage","fallDamage","fireDamage","freezeDamage"};
    /**
     * MODES, MODE_LABELS and MODE_COLORS share indexes; MODES supplies both the grey "/gamemode"
     * hint line and the text sent on click.
     */
    private static final String[] MODES = {"survival","creative","adventure","spectator"};
    private static final String[] MODE_LABELS = {"Survival","Creative","Adventure","Spectator"};
    private static final int[] MODE_COLORS = {0xFF4CAF50,0xFF2196F3,0xFFFFC107,0xFFAB47BC};

    /**
     * Seven labels give seven tab buttons of (380 - 16) / 7 = 52 pixels each, and a pressed
     * button's index becomes currentTab, which both the render switch and processClick branch on.
     */
    private static final String[] TAB_LABELS = {"Items","Enchant","Mode","Origin","Effects","Attrib","Rules"};
    private int currentTab = 0;
    private int px, py;
    /**
     * Pixels the content is shifted up. It is clamped to 0..max scroll by method_25401 and reset
     * to 0 on init, tab change and every search edit.
     */
    private double scrollOffset = 0;
    /**
     * Measured at the end of each render, so the scroll handler always clamps against the previous
     * frame; before the first frame it is 0, which makes max scroll 0.
     */
    private int totalContentHeight = 0;
    /**
     * Registry snapshots are filled only while empty, so re-running method_25426 on the same
     * instance reuses them, whereas allOrigins is replaced on every run.
     */
    private List<class_1792> allItems = new ArrayList<>();
    private List<class_1887> allEnch = new ArrayList<>();
    private List<class_1291> allFx = new ArrayList<>();
    private List<Origin> allOrigins = new ArrayList<>();

    private class_342 searchField;
    /**
     * Kept outside the widget so a re-run of method_25426 can write the query back into the newly
     * created field.
     */
    private String searchText = "";
    /**
     * Footer selections live in fields, so they survive re-init and each button label is rebuilt
     * from the current value.
     */
    private int qty = 1, enchLvl = 1, fxAmp = 0;
    /**
     * A click is stored as a Y position and a button only, because every tab picks its row by
     * vertical position alone; the next method_25394 consumes it once.
     */
    private double clickPendingY = -1;
    private int clickPendingButton = -1;
    private boolean clickPending = false;

    public MaceMetaScreen() { super(class_2561.method_43470("MaceMeta Admin Panel")); }

    @Override
    protected void method_25426() {
        // Integer centring: an 854-pixel-wide window gives px = (854 - 380) / 2 = 237.
        px = (this.field_22789 - PW) / 2;
        py = (this.field_22790 - PH) / 2;
        scrollOffset = 0;
        // Items are sorted by full id string, so the order is namespace first, then path
        // alphabetically.
        if (allItems.isEmpty()) { for (class_1792 i : class_7923.field_41178) allItems.add(i); allItems.sort(Comparator.comparing(i -> class_7923.field_41178.method_10221(i).toString())); }
        // A null key sorts as "" and so lands first, but renderEnchTab, renderFxTab and
        // processClick skip null-key entries entirely, so such entries never show or count as
        // rows.
        if (allEnch.isEmpty()) { for (class_1887 e : class_7923.field_41176) allEnch.add(e); allEnch.sort(Comparator.comparing(e -> { class_2960 k = class_7923.field_41176.method_10221(e); return k == null ? "" : k.toString(); })); }
        if (allFx.isEmpty()) { for (class_1291 e : class_7923.field_41174) allFx.add(e); allFx.sort(Comparator.comparing(e -> { class_2960 k = class_7923.field_41174.method_10221(e); return k == null ? "" : k.toString(); })); }
        allOrigins = OriginRegistry.getAllOriginsSorted();

        // Tabs spread across PW
        int tx = px + 8, tw = (PW - 16) / TAB_LABELS.length;
        // Button i sits at tx + i * 52 and is 50 wide, leaving a 2-pixel gap between tabs.
        for (int i = 0; i < TAB_LABELS.length; i++) {
            final int tabIdx = i;
            method_37063(class_4185.method_46430(class_2561.method_43470(TAB_LABELS[i]), btn -> {
                currentTab = tabIdx;
                // Reset because the previous tab's offset could exceed the new tab's content
                // height until the next scroll event re-clamps it.
                scrollOffset = 0;
                rebuildSearchPlaceholder();
            }).method_46434(tx + i * tw, py + HEADER_H, tw - 2, TAB_H).method_46431());
        }

        // Close button
        method_37063(class_4185.method_46430(class_2561.method_43470("\u2715"), btn -> method_25419())
                .method_46434(px + PW - 22, py + 6, 16, 16).method_46431());

        // Search field
        searchField = new class_342(field_22793, px + 8, py + HEADER_H + TAB_H + 6, PW - 16 - 60, 16, class_2561.method_43470("Search"));
        searchField.method_1880(32);
        searchField.method_1852(searchText);
        // Every edit stores the text and jumps to the top, since the filtered list may be far
        // shorter than the current offset.
        searchField.method_1863(s -> { searchText = s; scrollOffset = 0; });
        // Must run after searchField is assigned, because rebuildSearchPlaceholder returns early
        // while the field is null.
        rebuildSearchPlaceholder();
        method_37063(searchField);

        // Clear search
        method_37063(class_4185.method_46430(class_2561.method_43470("Clear"), btn -> {
            // Only the widget's text is set here; searchText follows through the listener
            // registered above.
            searchField.method_1852("");
        }).method_46434(px + PW - 56, py + HEADER_H + TAB_H + 5, 48, 18).method_46431());

        // Footer
        int fy = py + PH - FOOTER_H + 8;
        method_37063(class_4185.method_46430(class_2561.method_43470("Qty " + qty), btn -> {
            // Cycles 1 → 16 → 32 → 64 → 1; any other value would also fall back to 1.
            qty = qty == 1 ? 16 : qty == 16 ? 32 : qty == 32 ? 64 : 1;
            btn.method_25355(class_2561.method_43470("Qty " + qty));
        }).method_46434(px + 8, fy, 50, 18).method_46431());
        method_37063(class_4185.method_46430(class_2561.method_43470("Lvl " + enchLvl), btn -> {
            // Runs 1 through 10, then wraps back to 1.
            enchLvl = enchLvl >= 10 ? 1 : enchLvl + 1;
            btn.method_25355(class_2561.method_43470("Lvl " + enchLvl));
        }).method_46434(px + 62, fy, 50, 18).method_46431());
        method_37063(class_4185.method_46430(class_2561.method_43470("Amp " + fxAmp), btn -> {
            // Modulo keeps the amplifier in 0..9, so 9 wraps to 0.
            fxAmp = (fxAmp + 1) % 10;
            btn.method_25355(class_2561.method_43470("Amp " + fxAmp));
        }).method_46434(px + 116, fy, 50, 18).method_46431());
        method_37063(class_4185.method_46430(class_2561.method_43470("Clear FX"), btn -> {
            // Sent with no arguments, unlike the list commands.
            Origins261Client.sendMaceMetaCommand("cleareffects");
        }).method_46434(px + 170, fy, 60, 18).method_46431());
    }

    private void rebuildSearchPlaceholder() {
        if (searchField == null) return;
        // Only tabs 0, 1 and 4 apply the search text; the other tabs ignore it and get the generic
        // hint.
        String hint = switch (currentTab) {
            case 0 -> "Search items...";
            case 1 -> "Search enchantments...";
            case 4 -> "Search effects...";
            default -> "Search...";
        };
        searchField.method_47404(class_2561.method_43470(hint).method_27692(class_124.field_1063));
    }

    // ── Scroll ──────────────────────────────────────────────────────────────
    @Override
    public boolean method_25401(double mouseX, double mouseY, double amount) {
        // Wheel input only scrolls when the pointer is over the content area; elsewhere it falls
        // through to the superclass.
        int contentTop = py + HEADER_H + TAB_H + 28; int contentBot = py + PH - FOOTER_H;
        if (mouseY >= contentTop && mouseY < contentBot) {
            int viewportH = contentBot - contentTop;
            int maxScroll = Math.max(0, totalContentHeight - viewportH);
            // Each unit of amount moves 16 pixels, positive amount scrolling up. With 680 pixels
            // of content, max scroll is 680 - 170 = 510, so offsets outside 0..510 are clamped.
            scrollOffset = Math.max(0, Math.min(maxScroll, scrollOffset - amount * 16));
            return true;
        }
        return super.method_25401(mouseX, mouseY, amount);
    }

    // ── Render ──────────────────────────────────────────────────────────────
    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float partialTick) {
        method_25420(context);
        // Soft drop shadow
        context.method_25294(px + 3, py + 3, px + PW + 3, py + PH + 3, 0xA0000000);
        // Panel — dark with red accent stripe on top
        drawPanel(context, px, py, PW, PH);
        // Title — centered
        context.method_27534(field_22793, class_2561.method_43470("MACEMETA").method_27692(class_124.field_1067), px + PW / 2, py + 8, TITLE_RED);
        context.method_27534(field_22793, class_2561.method_43470("Admin Panel").method_27692(class_124.field_1080), px + PW / 2, py + 19, TEXT_SECONDARY);
        // Accent stripe under header
        context.method_25294(px + 12, py + HEADER_H - 2, px + PW - 12, py + HEADER_H - 1, ACCENT);
        context.method_25294(px + 12, py + HEADER_H - 1, px + PW - 12, py + HEADER_H, ACCENT_DIM);
        // Tab bar background
        context.method_25294(px + 4, py + HEADER_H, px + PW - 4, py + HEADER_H + TAB_H, 0x40000000);

        // Drawn after the panel rectangles so whatever the superclass draws appears over them
        // instead of being covered.
        super.method_25394(context, mouseX, mouseY, partialTick);

        // Active tab underline
        int tx = px + 8, tw = (PW - 16) / TAB_LABELS.length;
        // Uses the same tx and 52-pixel step as the tab buttons, so the 2-pixel underline sits
        // exactly under the active button.
        context.method_25294(tx + currentTab * tw, py + HEADER_H + TAB_H, tx + (currentTab + 1) * tw - 2, py + HEADER_H + TAB_H + 2, ACCENT);

        // Content area — drawn as inset rectangle
        int cTop = py + HEADER_H + TAB_H + 28, cBot = py + PH - FOOTER_H;
        // The inset frame extends 2 pixels above and below the content rectangle passed to
        // method_44379, so its border stays outside the clipped rows.
        drawInset(context, px + 6, cTop - 2, PW - 12, cBot - cTop + 4);
        // This rectangle matches the content area exactly and is closed by method_44380 once the
        // tab rows are drawn.
        context.method_44379(px + 6, cTop, px + PW - 6, cBot);

        // DEFERRED CLICK
        if (clickPending) {
            // Cleared before processing so one click triggers at most one command.
            clickPending = false;
            // Converts the stored screen Y to an offset from the top of unscrolled content. A
            // click at cTop + 40 with scrollOffset 100 gives ay = 140, which is item row 7 on the
            // Items tab.
            double ay = clickPendingY + scrollOffset - cTop;
            if (clickPendingY >= cTop && clickPendingY <= cBot) {
                processClick(ay, clickPendingButton);
            }
        }

        // The first row starts scrollOffset pixels above cTop; rows that end up outside the
        // viewport are still laid out so the returned y measures the whole list.
        int y = cTop - (int) scrollOffset;
        // Lowercased once per frame; ids are matched against it as-is, item display names after
        // lowercasing.
        String q = searchText.toLowerCase();
        switch (currentTab) {
            case 0 -> y = renderItemsTab(context, y, mouseX, mouseY, cTop, cBot, q);
            case 1 -> y = renderEnchTab(context, y, mouseX, mouseY, cTop, cBot, q);
            case 2 -> y = renderModeTab(context, y, mouseX, mouseY);
            case 3 -> y = renderOriginTab(context, y, mouseX, mouseY);
            case 4 -> y = renderFxTab(context, y, mouseX, mouseY, cTop, cBot, q);
            case 5 -> y = renderAttrTab(context, y, mouseX, mouseY);
            case 6 -> y = renderRulesTab(context, y, mouseX, mouseY);
        }

        // Adding scrollOffset back makes the height independent of scroll: 50 item rows give 900
        // either way.
        totalContentHeight = (y + (int) scrollOffset) - cTop;
        context.method_44380();

        // Footer separator
        context.method_25294(px + 12, py + PH - FOOTER_H + 4, px + PW - 12, py + PH - FOOTER_H + 5, SEPARATOR);

        // Scroll indicator — slim scrollbar on right edge
        int viewportH = cBot - cTop;
        // The track appears only when content overflows the 170-pixel viewport.
        if (totalContentHeight > viewportH) {
            int trackX = px + PW - 9;
            context.method_25294(trackX, cTop, trackX + 2, cBot, 0x40000000);
            // The bar height is proportional to the visible share with a 15-pixel minimum. For 680
            // pixels of content, 170 * 170 / 680 = 42.
            int barH = Math.max(15, viewportH * viewportH / totalContentHeight);
            int maxScroll = totalContentHeight - viewportH;
            // For 680 pixels of content at offset 255 of 510, the bar starts (170 - 42) * 255 /
            // 510 = 64 pixels below cTop. The Math.max(1, ...) keeps the divisor non-zero.
            int barY = cTop + (int)((viewportH - barH) * scrollOffset / Math.max(1, maxScroll));
            context.method_25294(trackX, barY, trackX + 2, barY + barH, ACCENT);
        }
    }

    // ── Panel helpers ───────────────────────────────────────────────────────
    private void drawPanel(class_332 ctx, int x, int y, int w, int h) {
        // Fill, then a 1-pixel border on all four edges, then a 2-pixel accent stripe and a
        // 1-pixel dim line just inside the top border.
        ctx.method_25294(x, y, x + w, y + h, PANEL_BG);
        // Outer border
        ctx.method_25294(x, y, x + w, y + 1, PANEL_BORDER);
        ctx.method_25294(x, y + h - 1, x + w, y + h, PANEL_BORDER);
        ctx.method_25294(x, y, x + 1, y + h, PANEL_BORDER);
        ctx.method_25294(x + w - 1, y, x + w, y + h, PANEL_BORDER);
        // Accent top stripe
        ctx.method_25294(x + 1, y + 1, x + w - 1, y + 3, ACCENT);
        ctx.method_25294(x + 1, y + 3, x + w - 1, y + 4, ACCENT_DIM);
    }

    private void drawInset(class_332 ctx, int x, int y, int w, int h) {
        // The darker top and left edges with lighter bottom and right edges give the sunken look.
        ctx.method_25294(x, y, x + w, y + h, 0x60000000);
        ctx.method_25294(x, y, x + w, y + 1, INSET);
        ctx.method_25294(x, y, x + 1, y + h, INSET);
        ctx.method_25294(x, y + h - 1, x + w, y + h, LIST_HOVER);
        ctx.method_25294(x + w - 1, y, x + w, y + h, LIST_HOVER);
    }

    // ── Click ────────────────────────────────────────────────────────────────
    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        return super.method_25404(keyCode, scanCode, modifiers);
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // Buttons and the search field get the click first; if one takes it, no list click is
        // recorded.
        if (super.method_25402(mouseX, mouseY, button)) return true;
        int cTop = py + HEADER_H + TAB_H + 28, cBot = py + PH - FOOTER_H;
        // The horizontal bounds match the content rectangle, and the Y test includes cBot, the
        // same inclusive bound the deferred check in method_25394 applies.
        if (mouseX >= px + 6 && mouseX < px + PW - 6 && mouseY >= cTop && mouseY <= cBot) {
            clickPendingY = mouseY; clickPendingButton = button; clickPending = true;
            method_25395(null); return true;
        }
        return false;
    }

    /**
     * Each branch must mirror its renderer's row height, header offset, filter and iteration
     * order. If one side changes and the other does not, clicks select the wrong row.
     */
    private void processClick(double ay, int button) {
        String q = searchText.toLowerCase();
        if (currentTab == 0) {
            // Items use 18-pixel rows with no header, so ay = 40 gives target 2, the third item
            // that passes the filter. idx counts only filtered entries.
            int target = (int)(ay / 18), idx = 0;
            // Same filter as renderItemsTab: a match on either the id string or the lowercased
            // display name keeps the item.
            for (class_1792 i : allItems) { class_2960 k = class_7923.field_41178.method_10221(i); if (!q.isEmpty()&&!k.toString().contains(q)&&!i.method_7848().getString().toLowerCase().contains(q)) continue; if (idx++==target) { Origins261Client.sendMaceMetaCommand("give:"+k+":"+qty); return; } }
        } else if (currentTab == 1) {
            // A 16-pixel header precedes the 14-pixel rows. Math.floor turns a header click such
            // as ay = 10 into -1, which no idx matches.
            int target = (int) Math.floor((ay - 16) / 14), idx = 0;
            for (class_1887 e : allEnch) { class_2960 k = class_7923.field_41176.method_10221(e); if (k == null||(!q.isEmpty()&&!k.toString().contains(q))) continue; if (idx++==target) { Origins261Client.sendMaceMetaCommand("enchant:"+k+":"+enchLvl); return; } }
        } else if (currentTab == 2) {
            // The stride is 28 (a 26-pixel row plus a 2-pixel gap), so gap pixels count toward the
            // row above. ay = 60 gives index 2, adventure.
            int idx = (int)(ay / 28); if (idx >= 0 && idx < MODES.length) Origins261Client.sendMaceMetaCommand("gamemode:"+MODES[idx]);
        } else if (currentTab == 3) {
            // Origins use 18-pixel rows with no header and index allOrigins directly in its sorted
            // order.
            int idx = (int)(ay / 18); if (idx >= 0 && idx < allOrigins.size()) Origins261Client.sendMaceMetaCommand("origin:"+allOrigins.get(idx).getId());
        } else if (currentTab == 4) {
            // Effects use 14-pixel rows with no header. The command carries a fixed 600 field
            // between the id and the current amplifier.
            int target = (int)(ay / 14), idx = 0;
            for (class_1291 e : allFx) { class_2960 k = class_7923.field_41174.method_10221(e); if (k == null||(!q.isEmpty()&&!k.toString().contains(q))) continue; if (idx++==target) { Origins261Client.sendMaceMetaCommand("effect:"+k+":600:"+fxAmp); return; } }
        } else if (currentTab == 5) {
            // ay = 50 gives floor(34 / 18) = 1, movement_speed. Header clicks floor to a negative
            // index and are ignored.
            int idx = (int) Math.floor((ay - 16) / 18);
            // Right-click sends 0 to reset the attribute. Any other button sends the
            // boost value from ATTR_VALS. ATTR_KEYS, ATTR_LABELS and ATTR_VALS are parallel and
            // must stay the same length.
            if (idx >= 0 && idx < ATTR_KEYS.length) { if (button==GLFW.GLFW_MOUSE_BUTTON_RIGHT) Origins261Client.sendMaceMetaCommand("attribute:"+ATTR_KEYS[idx]+":0"); else Origins261Client.sendMaceMetaCommand("attribute:"+ATTR_KEYS[idx]+":"+ATTR_VALS[idx]); }
        } else if (currentTab == 6) {
            // 16-pixel rows below a 16-pixel header: ay = 40 gives index 1, doDaylightCycle.
            int idx = (int) Math.floor((ay - 16) / 16);
            if (idx >= 0 && idx < RULES.length) Origins261Client.sendMaceMetaCommand("gamerule:"+RULES[idx]);
        }
    }

    // ── Tab renders ─────────────────────────────────────────────────────────
    private int renderItemsTab(class_332 c, int y, int mx, int my, int cTop, int cBot, String q) {
        // The row width 380 - 16 - 6 = 358 stops short of the scrollbar track at px + 371.
        int cx = px + 8, cw = PW - 16 - 6, rowH = 18;
        for (class_1792 item : allItems) {
            class_2960 k = class_7923.field_41178.method_10221(item);
            String name = item.method_7848().getString();
            if (!q.isEmpty() && !k.toString().contains(q) && !name.toLowerCase().contains(q)) continue;
            // The viewport test keeps rows scrolled under the tabs or footer from highlighting
            // while the pointer is outside the clipped area.
            boolean h = mx >= cx && mx < cx + cw && my >= y && my < y + rowH && my >= cTop && my < cBot;
            if (h) c.method_25294(cx, y, cx + cw, y + rowH, LIST_HOVER);
            c.method_51427(new class_1799(item), cx + 2, y + 1);
            // The text starts at cx + 22, just past the 16-pixel item icon drawn at cx + 2.
            c.method_25303(field_22793, name, cx + 22, y + 5, h ? 0xFFFFFFAA : TEXT_PRIMARY);
            // path dim
            String pathStr = k.method_12832();
            // The measured width right-aligns the id path 4 pixels from the row's right edge.
            int pathW = field_22793.method_1727(pathStr);
            c.method_25303(field_22793, pathStr, cx + cw - pathW - 4, y + 5, TEXT_DIM);
            y += rowH;
        }
        return y;
    }

    private int renderEnchTab(class_332 c, int y, int mx, int my, int cTop, int cBot, String q) {
        int cx = px + 8, cw = PW - 16 - 6, rowH = 14;
        c.method_27535(field_22793, class_2561.method_43470("Click an enchantment to apply it to held item").method_27692(class_124.field_1054), cx + 4, y + 2, 0xFFFFCC44);
        // This 16-pixel header height is the same 16 that processClick subtracts for this tab.
        y += 16;
        for (class_1887 e : allEnch) {
            class_2960 k = class_7923.field_41176.method_10221(e);
            if (k == null||(!q.isEmpty()&&!k.toString().contains(q))) continue;
            boolean h = mx >= cx && mx < cx + cw && my >= y && my < y + rowH && my >= cTop && my < cBot;
            if (h) c.method_25294(cx, y, cx + cw, y + rowH, LIST_HOVER);
            // The visible label comes from the id path, not a translated name, so the search
            // (which matches ids) and the label stay consistent.
            String name = prettyName(k.method_12832());
            c.method_25303(field_22793, name, cx + 4, y + 3, h ? 0xFFFFFFAA : TEXT_PRIMARY);
            String idStr = k.toString(); int idW = field_22793.method_1727(idStr);
            c.method_25303(field_22793, idStr, cx + cw - idW - 4, y + 3, TEXT_DIM);
            y += rowH;
        }
        return y;
    }

    private int renderModeTab(class_332 c, int y, int mx, int my) {
        // Mode rows are inset 4 pixels further on each side than other tabs. Four rows take 4 * 28
        // = 112 pixels, under the 170-pixel viewport, so this tab never scrolls.
        int cx = px + 12, cw = PW - 24 - 6, rowH = 26;
        for (int i = 0; i < MODE_LABELS.length; i++) {
            boolean h = mx >= cx && mx < cx + cw && my >= y && my < y + rowH;
            int bg = h ? 0x60FFFFFF : 0x30000000;
            c.method_25294(cx, y, cx + cw, y + rowH, bg);
            // Side color stripe
            c.method_25294(cx, y, cx + 3, y + rowH, MODE_COLORS[i]);
            c.method_27535(field_22793, class_2561.method_43470(MODE_LABELS[i]).method_27692(class_124.field_1067), cx + 10, y + 5, MODE_COLORS[i]);
            c.method_25303(field_22793, "/gamemode " + MODES[i], cx + 10, y + 16, TEXT_DIM);
            // The extra 2 pixels form the gap that processClick's stride of 28 accounts for.
            y += rowH + 2;
        }
        return y;
    }

    private int renderOriginTab(class_332 c, int y, int mx, int my) {
        int cx = px + 8, cw = PW - 16 - 6, rowH = 18;
        for (Origin o : allOrigins) {
            boolean h = mx >= cx && mx < cx + cw && my >= y && my < y + rowH;
            if (h) c.method_25294(cx, y, cx + cw, y + rowH, LIST_HOVER);
            if (!o.getIcon().method_7960()) c.method_51427(o.getIcon(), cx + 2, y + 1);
            c.method_25303(field_22793, o.getName(), cx + 22, y + 5, h ? 0xFFFFFFAA : TEXT_PRIMARY);
            // Impact is clamped to 0..3 before picking colour and pips, so an impact of 7 draws as
            // 3.
            int iv = Math.max(0, Math.min(3, o.getImpact()));
            int impactColor = iv==0?0xFF666666:iv==1?0xFF55CC55:iv==2?0xFFE5C233:0xFFCC5555;
            // The filled count equals the impact, topped up with hollow circles to three: impact 2
            // draws two filled and one hollow.
            String pips = "\u25CF".repeat(iv) + "\u25CB".repeat(3 - iv);
            c.method_25303(field_22793, pips, cx + cw - 24, y + 5, impactColor);
            y += rowH;
        }
        return y;
    }

    private int renderFxTab(class_332 c, int y, int mx, int my, int cTop, int cBot, String q) {
        int cx = px + 8, cw = PW - 16 - 6, rowH = 14;
        for (class_1291 e : allFx) {
            class_2960 k = class_7923.field_41174.method_10221(e);
            if (k == null||(!q.isEmpty()&&!k.toString().contains(q))) continue;
            boolean h = mx >= cx && mx < cx + cw && my >= y && my < y + rowH && my >= cTop && my < cBot;
            if (h) c.method_25294(cx, y, cx + cw, y + rowH, LIST_HOVER);
            // ORing in 0xFF000000 forces full alpha, so a colour of 0x3366FF is drawn as opaque
            // 0xFF3366FF.
            int colorBox = e.method_5556() | 0xFF000000;
            c.method_25294(cx + 4, y + 4, cx + 10, y + 10, colorBox);
            c.method_25303(field_22793, prettyName(k.method_12832()), cx + 16, y + 3, h ? 0xFFFFFFAA : TEXT_PRIMARY);
            String idStr = k.toString(); int idW = field_22793.method_1727(idStr);
            c.method_25303(field_22793, idStr, cx + cw - idW - 4, y + 3, TEXT_DIM);
            y += rowH;
        }
        return y;
    }

    private int renderAttrTab(class_332 c, int y, int mx, int my) {
        int cx = px + 8, cw = PW - 16 - 6, rowH = 18;
        c.method_27535(field_22793, class_2561.method_43470("Left-click = boost \u00B7 Right-click = reset").method_27692(class_124.field_1054), cx + 4, y + 2, 0xFFFFCC44);
        // The same 16-pixel header offset that processClick subtracts for the attribute tab.
        y += 16;
        for (int i = 0; i < ATTR_KEYS.length; i++) {
            boolean h = mx >= cx && mx < cx + cw && my >= y && my < y + rowH;
            if (h) c.method_25294(cx, y, cx + cw, y + rowH, LIST_HOVER);
            c.method_25294(cx, y, cx + 3, y + rowH, 0xFF44AAFF);
            c.method_27535(field_22793, class_2561.method_43470(ATTR_LABELS[i]).method_27692(class_124.field_1067), cx + 8, y + 5, h ? 0xFFFFFFFF : TEXT_PRIMARY);
            // The text comes from concatenating the double, so whole numbers keep a ".0" suffix.
            String val = "+" + ATTR_VALS[i];
            int vw = field_22793.method_1727(val);
            c.method_25303(field_22793, val, cx + cw - vw - 4, y + 5, 0xFF55FF55);
            y += rowH;
        }
        return y;
    }

    private int renderRulesTab(class_332 c, int y, int mx, int my) {
        int cx = px + 8, cw = PW - 16 - 6, rowH = 16;
        c.method_27535(field_22793, class_2561.method_43470("Click a rule to toggle").method_27692(class_124.field_1054), cx + 4, y + 2, 0xFFFFCC44);
        // The same 16-pixel header offset that processClick subtracts for the rules tab.
        y += 16;
        for (String rule : RULES) {
            boolean h = mx >= cx && mx < cx + cw && my >= y && my < y + rowH;
            if (h) c.method_25294(cx, y, cx + cw, y + rowH, LIST_HOVER);
            c.method_25294(cx, y, cx + 3, y + rowH, 0xFF44AAFF);
            // Only the label is reformatted; the sent command uses the raw rule name from RULES.
            c.method_25303(field_22793, camelToReadable(rule), cx + 8, y + 4, h ? 0xFFFFFFAA : TEXT_PRIMARY);
            y += rowH;
        }
        return y;
    }

    @Override public boolean method_25422() { return true; }
    /**
     * "fire_aspect" becomes "Fire aspect"; only the first character is capitalised, and an empty
     * path throws from charAt(0).
     */
    private static String prettyName(String path) { String s = path.replace("_"," "); return Character.toUpperCase(s.charAt(0)) + s.substring(1); }
    /**
     * A space goes before every uppercase letter except at the start, so "doMobSpawning" becomes
     * "do Mob Spawning" and the leading lowercase letter is kept.
     */
    private static String camelToReadable(String camel) { StringBuilder sb = new StringBuilder(); for (char ch : camel.toCharArray()) { if (Character.isUpperCase(ch) && sb.length()>0) sb.append(' '); sb.append(ch); } return sb.toString(); }
}
