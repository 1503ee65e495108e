/*
 * Client-side integration tests run against a Host that joins players, presses keys, clicks,
 * scrolls, types and ticks, and against the Loopback log of packets in both directions. Each test
 * reads the drawn strings and the log to check what the origin screens show and what reaches the
 * server. Pixel coordinates follow the layouts given in the comments. Packet counts are taken as
 * differences, so the log may already hold earlier deliveries.
 */
package origins.goose;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.fabric.impl.networking.Loopback;
import net.fabricmc.loader.impl.launch.Host;
import net.minecraft.class_1294;
import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1890;
import net.minecraft.class_1934;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_437;
import net.minecraft.class_746;
import net.minecraft.class_7923;
import org.junit.jupiter.api.Test;

class ClientJobsTest {
    private final Host host = Host.get();

    private List<String> drawn() { return host.render().getDrawnText(); }

    /** Deliveries so far on the loopback, e.g. "C2S choose_origin". */
    private static long count(String delivery) {
        // Each space becomes a space plus the mod's namespace, so "C2S choose_origin" becomes "C2S
        // maces-origins-1-20-1:choose_origin" and is compared exactly; a name must therefore
        // contain exactly one space.
        return Loopback.log.stream().filter(d -> d.equals(delivery.replace(" ", " maces-origins-1-20-1:"))).count();
    }

    /** The selection screen's counter line, or "No matches". */
    private String counter() {
        // Returns null when neither is drawn, as after the screen closes.
        return drawn().stream().filter(s -> s.startsWith("Choose Your Origin") || s.equals("No matches")).findFirst().orElse(null);
    }

    /**
     * The path of the origin id, such as "feline"; this throws if getOrigin returns null.
     */
    private String origin(class_3222 p) { return PlayerOrigin.getOrigin(p).getId().method_12832(); }

    private void clicks(int x, int y, int n) { for (int i = 0; i < n; i++) host.click(x, y, 0); }

    @Test
    void clientInitRegistersTheThreeKeysNamedInTheLanguageFileAndTheReceivers() {
        // Compared as a list, so registration order matters.
        assertEquals(List.of("key.maces-origins-1-20-1.active_power", "key.maces-origins-1-20-1.secondary_power",
                "key.maces-origins-1-20-1.origin_info"), KeyBindingHelper.getRegistered().stream().map(k -> k.method_1431()).toList());
        for (String path : List.of("open_selection", "cooldown_sync", "phase_state")) {
            assertTrue(Loopback.CLIENT_RECEIVERS.containsKey(Origins261.id(path)), path);
        }
    }

    @Test
    void theSelectionScreenOnJoinListsMovesScrollsAndChoosesOnASecondClick() {
        // Panel 600 x 420 at (180, 60): rows of 20 from y 116 at x 188, `<` at x 622 and `>` at x 650, y 454.
        class_3222 p = host.join("Picker");
        class_437 screen = host.client.field_1755;
        assertInstanceOf(OriginSelectionScreen.class, screen);
        List<String> d = drawn();
        // The sidebar follows getAllOriginsSorted: impact 1, then 2, then 3, each group by name,
        // with MaceMeta left out.
        assertEquals(List.of("Avian", "Enderian", "Feline", "Merling", "Arachnid", "Berserker", "Elytrian", "Frostborn",
                "Naga", "Phantom", "Seraph", "Shulk", "Blazeborn", "Witherborn", "Wraith"),
                d.subList(d.indexOf("Avian"), d.indexOf("Avian") + 15));
        assertEquals("Choose Your Origin    1 / 15", counter());
        assertTrue(d.containsAll(List.of("Impact  ● ○ ○", "+ Launch", "- Fresh Air")), d.toString());

        // Key 265 from the first entry wraps to the last, and 264 from the last wraps back to the
        // first.
        host.press(265);
        assertEquals("Choose Your Origin    15 / 15", counter());
        host.press(264);
        assertEquals("Choose Your Origin    1 / 15", counter());
        // (630, 460) falls on `<`, which wraps back to 15, and (660, 460) falls on `>`, which
        // wraps to 1.
        host.click(630, 460, 0);
        assertEquals("Choose Your Origin    15 / 15", counter());
        host.click(660, 460, 0);
        assertEquals("Choose Your Origin    1 / 15", counter());
        // Row index (166 - 116) / 20 = 2 picks the third entry, Feline, and only selects it.
        host.click(200, 166, 0);
        assertEquals("Choose Your Origin    3 / 15", counter());
        assertTrue(drawn().containsAll(List.of("Quick, quiet and always lands on its feet.", "+ Pounce", "- Nine Lives")));

        // Nothing overflows at 540 high; the window made 300 high lays the screen out again:
        // panel 280 high at y 10, sidebar and detail pane from y 66 to 254.
        screen.init(host.client, 960, 300);
        assertFalse(drawn().contains("You have two hearts less."));
        host.scroll(500, 150, -10);
        assertTrue(drawn().contains("You have two hearts less."));
        host.scroll(200, 150, -10);
        // After the sidebar scroll, y 71 lands on the sixth origin, Berserker.
        host.click(200, 71, 0);
        assertEquals("Choose Your Origin    6 / 15", counter());
        screen.init(host.client, 960, 540);

        // The count is taken before both clicks. The first click on Feline only moves the
        // selection off Berserker, and the second, on the selected row, sends exactly one
        // choose_origin and closes the screen.
        long chosen = count("C2S choose_origin");
        host.click(200, 166, 0);
        assertSame(screen, host.client.field_1755);
        host.click(200, 166, 0);
        assertNull(host.client.field_1755);
        assertEquals(chosen + 1, count("C2S choose_origin"));
        assertEquals("feline", origin(p));
    }

    @Test
    void maceOutsideTheSearchUnlocksMaceMetaAndTheSearchFiltersAfterAReset() {
        class_3222 p = host.join("Seeker");
        // With no field focused, typing "mace" unlocks the hidden origin as a sixteenth entry and
        // selects it.
        host.type("mace");
        assertEquals("Choose Your Origin    16 / 16", counter());
        assertTrue(drawn().contains("The hidden admin origin."));
        host.press(257);
        assertNull(host.client.field_1755);
        assertEquals("macemeta", origin(p));

        long opened = count("S2C open_selection");
        // A reset sends one open_selection and opens a new screen at 1 / 15, so the unlock does
        // not carry over.
        host.command("/origin reset Seeker");
        assertEquals(opened + 1, count("S2C open_selection"));
        class_437 screen = host.client.field_1755;
        assertInstanceOf(OriginSelectionScreen.class, screen);
        assertEquals("Choose Your Origin    1 / 15", counter());
        // (195, 100) focuses the search, so "mace" now filters instead of unlocking and matches
        // nothing.
        host.click(195, 100, 0);
        host.type("mace");
        assertEquals("No matches", counter());
        // Four presses of 259 empty the four-letter search. "w" then matches only Witherborn and
        // Wraith, and "wr" only Wraith.
        for (int i = 0; i < 4; i++) host.press(259);
        host.type("w");
        assertEquals("Choose Your Origin    1 / 2", counter());
        host.type("r");
        assertEquals("Choose Your Origin    1 / 1", counter());
        assertFalse(drawn().contains("Avian"));
        // Two presses of 256 leave the same screen open. "mace" typed afterwards unlocks, and
        // typed again it opens the MaceMeta panel.
        host.press(256);
        host.press(256);
        assertSame(screen, host.client.field_1755);
        host.type("mace");
        assertEquals("Choose Your Origin    1 / 1", counter());
        host.type("mace");
        assertInstanceOf(MaceMetaScreen.class, host.client.field_1755);

        // Unlocked under a search that matches nothing, then the search cleared.
        host.command("/origin reset Seeker");
        host.click(195, 100, 0);
        host.type("zzz");
        host.press(256);
        host.type("mace");
        // "mace" typed while "zzz" matched nothing still unlocks, and deleting the three letters
        // then shows all 16.
        host.click(195, 100, 0);
        for (int i = 0; i < 3; i++) host.press(259);
        assertEquals("Choose Your Origin    1 / 16", counter());
    }

    @Test
    void oOpensTheOriginPanelThatScrollsALongListAndCloses() {
        host.join("Viewer");
        host.press(257);
        host.command("/origin set Viewer feline");
        host.key('O');
        host.tick(1);
        class_437 screen = host.client.field_1755;
        // The panel draws the origin's name, impact dots and description, and its powers with
        // their descriptions.
        assertTrue(drawn().containsAll(List.of("YOUR ORIGIN", "Feline", "Impact  ● ○ ○",
                "Quick, quiet and always lands on its feet.", "+ Pounce", "- Nine Lives", "You have two hearts less.")));
        // O with the panel open goes to the panel, and opens no new one.
        host.key('O');
        host.tick(1);
        // Panel 420 x 420 at (270, 60): the key hint from x 282 at y 458 lies on no pixel of Close.
        int hintEnd = 282 + host.client.field_1772.method_1727("[O] toggle  ·  [G] active  ·  [H] secondary");
        // Clicks every pixel along the hint line; none of them may close the panel.
        for (int x = 282; x < hintEnd; x++) host.click(x, 462, 0);
        assertSame(screen, host.client.field_1755);
        // The window made 300 high: panel at y 10, content from y 46 to 254, Close from x 578 at y 264.
        screen.init(host.client, 960, 300);
        assertFalse(drawn().contains("You have two hearts less."));
        host.scroll(480, 150, -10);
        assertTrue(drawn().contains("You have two hearts less."));
        // (620, 270) lies on Close, which starts at x 578 at y 264.
        host.click(620, 270, 0);
        assertNull(host.client.field_1755);
    }

    @Test
    void gOpensTheMaceMetaPanelWhoseRowsAndButtonsTheServerCarriesOut() {
        // Panel 380 x 280 at (290, 130): tabs of 52 from x 298 at y 162, search at y 186, rows from
        // y 208, Qty/Lvl/Amp/Clear FX at x 298/352/406/460 and y 386, Clear at x 614, close at (648, 136).
        class_3222 p = host.join("Moderator");
        host.press(257);
        host.command("/origin set Moderator macemeta");
        // Counts all client-to-server deliveries, to show that the click outside the panel sends
        // none.
        long sent = Loopback.log.stream().filter(s -> s.startsWith("C2S")).count();
        host.key('G');
        host.tick(1);
        assertInstanceOf(MaceMetaScreen.class, host.client.field_1755);
        // (100, 215) is left of the panel, which starts at x 290, so it must send nothing.
        host.click(100, 215, 0);
        host.tick(1);
        assertEquals(sent, Loopback.log.stream().filter(s -> s.startsWith("C2S")).count());
        assertTrue(drawn().containsAll(List.of("Items", "Enchant", "Mode", "Origin", "Effects", "Attrib", "Rules")));

        // (300, 190) focuses the search; "diamond" keeps diamond_sword and drops ender_pearl.
        host.click(300, 190, 0);
        host.type("diamond");
        assertTrue(drawn().containsAll(List.of("diamond_sword", "Qty 1")) && !drawn().contains("ender_pearl"));
        // Three clicks on Qty raise it from 1 to 64, and the first row then gives 64 diamonds; a
        // fourth click brings Qty back to 1.
        clicks(320, 395, 3);
        host.click(320, 215, 0);
        host.tick(1);
        assertEquals(64, p.method_31548().count(class_7923.field_41178.method_10223(new class_2960("diamond"))));
        host.click(320, 395, 0);
        assertTrue(drawn().contains("Qty 1"));

        p.method_5673(class_1304.field_6173, new class_1799(class_1802.field_8371));
        // Tabs are 52 wide from x 298: x 375 is tab 1, Enchant; 427 is tab 2, Mode; 479 is tab 3,
        // Origin; 531 is tab 4, Effects; 583 is tab 5, Attrib; 635 is tab 6, Rules.
        host.click(375, 170, 0);
        // (630, 194) hits Clear at x 614, which empties the previous search before the next one.
        host.click(630, 194, 0);
        host.click(300, 190, 0);
        host.type("sharp");
        assertFalse(drawn().contains("Smite"));
        // Nine clicks on Lvl take it to 10, and sharpness 10 is applied to the item put in slot
        // field_6173; one more click wraps it to 1.
        clicks(375, 395, 9);
        host.click(320, 231, 0);
        host.render();
        assertEquals(10, class_1890.method_8222(p.method_6047()).get(class_7923.field_41176.method_10223(new class_2960("sharpness"))));
        host.click(375, 395, 0);
        assertTrue(drawn().contains("Lvl 1"));

        host.click(427, 170, 0);
        host.click(320, 260, 0);
        host.render();
        assertEquals(class_1934.field_9220, p.getGameMode());

        host.click(531, 170, 0);
        host.click(630, 194, 0);
        host.click(300, 190, 0);
        host.type("spe");
        assertFalse(drawn().contains("Slowness"));
        // Nine clicks on Amp give the effect 9, and Clear FX, clicked at x 490, then removes the
        // effect.
        clicks(430, 395, 9);
        host.click(320, 215, 0);
        host.render();
        assertEquals(9, p.method_6112(class_1294.field_5904).method_5578());
        assertEquals(600, p.method_6112(class_1294.field_5904).method_5584());
        host.click(430, 395, 0);
        assertTrue(drawn().contains("Amp 0"));
        host.click(490, 395, 0);
        assertFalse(p.method_6059(class_1294.field_5904));

        host.click(583, 170, 0);
        // A left click on the attribute row sets 120, and a right click, button 1, sets 20.
        host.click(320, 233, 0);
        host.render();
        assertEquals(120f, p.method_6063());
        host.click(320, 233, 1);
        host.render();
        assertEquals(20f, p.method_6063());

        host.click(635, 170, 0);
        host.click(320, 232, 0);
        host.render();
        // Copies the rules, to show that the failed pvp row changes none of them.
        Map<String, Boolean> rules = Map.copyOf(host.server.getGameRules());
        assertEquals(false, rules.get("keepInventory"));
        host.click(320, 328, 0);
        host.render();
        assertEquals("[overlay] Failed: pvp", p.getMessages().get(p.getMessages().size() - 1).toString());
        assertEquals(rules, host.server.getGameRules());

        // (655, 143) is on the close button at (648, 136); opening with G and then pressing 256
        // also closes the panel.
        host.click(655, 143, 0);
        assertNull(host.client.field_1755);
        host.key('G');
        host.tick(1);
        host.press(256);
        assertNull(host.client.field_1755);

        host.key('G');
        host.tick(1);
        // On the Origin tab, the row at y 271 sets Feline, which ends MaceMeta rights, so the
        // server refuses the next Mode row and the game mode stays field_9220.
        host.click(479, 170, 0);
        host.click(320, 271, 0);
        host.render();
        assertEquals("feline", origin(p));
        // No longer MaceMeta: the server refuses the next row.
        host.click(427, 170, 0);
        host.click(320, 221, 0);
        host.render();
        assertEquals(class_1934.field_9220, p.getGameMode());
        assertEquals("[overlay] Unauthorized - select MaceMeta origin first.", p.getMessages().get(p.getMessages().size() - 1).toString());
    }

    /** The HUD's labels among the drawn strings, in their drawn order (top to bottom). */
    private List<String> hud(String... labels) {
        // Keeps drawn order and repeats, so a result like [Phase, Launch] shows both entries and
        // their order.
        return drawn().stream().filter(List.of(labels)::contains).collect(Collectors.toList());
    }

    @Test
    void theCooldownHudStartsKeepsThePlaceOfARestartDropsExpiredAndClearsOnZero() throws InterruptedException {
        class_3222 p = host.join("Cooler");
        host.press(257);
        long synced = count("S2C cooldown_sync");
        host.command("/origin set Cooler wraith");
        host.key('G');
        host.tick(1);
        List<String> d = drawn();
        // G uses Phase; the string drawn after its label is the remaining time, 10.0s or 9.xs
        // depending on timing.
        assertTrue(d.get(d.indexOf("Phase") + 1).matches("(10\\.0|9\\.\\d)s"), d.toString());
        host.command("/origin set Cooler avian");
        host.key('G');
        host.tick(1);
        // Launch's entry goes below Phase, whose cooldown survived the origin change.
        assertEquals(List.of("Phase", "Launch"), hud("Phase", "Launch"));
        host.command("/origin set Cooler wraith");
        host.key('G');
        host.tick(1);
        assertEquals(synced + 3, count("S2C cooldown_sync"));
        // Restarting Phase sends a third sync yet keeps its line above Launch.
        assertEquals(List.of("Phase", "Launch"), hud("Phase", "Launch"));

        // Phase runs out after 200 ticks and regains one a tick: used again it lasts 50 ms.
        host.tick(200);
        host.key('G');
        host.tick(1);
        assertEquals(synced + 4, count("S2C cooldown_sync"));
        Thread.sleep(100);
        assertEquals(List.of("Launch"), hud("Phase", "Launch"));

        // A sync for Launch with 0 removes its entry and leaves the HUD empty.
        class_2540 buf = PacketByteBufs.create();
        buf.method_10788("Launch", 64);
        buf.method_10791(0);
        ServerPlayNetworking.send(p, OriginsNetworking.COOLDOWN_SYNC_ID, buf);
        assertEquals(List.of(), hud("Phase", "Launch"));
    }

    @Test
    void whilePhasingTheClientPlayerIsNoClipAndMayFlyUntilItEnds() {
        class_3222 p = host.join("Shade");
        host.press(257);
        class_746 c = host.client.field_1724;
        host.command("/origin set Shade wraith");
        host.key('G');
        host.tick(1);
        // Phasing sets field_5960 and both ability flags on the client player.
        assertTrue(c.field_5960 && c.method_31549().field_7478 && c.method_31549().field_7479);
        c.field_5960 = false;
        c.method_31549().field_7479 = false;
        // Cleared by hand, field_5960 and field_7479 come back on the next tick while Phase lasts.
        host.tick(1);
        assertTrue(c.field_5960 && c.method_31549().field_7479);
        host.key('G');
        host.tick(1);
        // Ending Phase clears all three.
        assertFalse(c.field_5960 || c.method_31549().field_7478 || c.method_31549().field_7479);

        // After the game mode becomes field_9220, ending Phase still clears field_5960 but leaves
        // field_7478 set.
        p.method_7336(class_1934.field_9220);
        host.key('G');
        host.tick(1);
        host.key('G');
        host.tick(1);
        assertFalse(c.field_5960);
        assertTrue(c.method_31549().field_7478);
    }

    /** The use_power packets sent and the overlay messages that came back for one key press. */
    private String press(class_3222 p, char key) {
        // Returns the number of use_power packets sent, a space and the new messages, for example
        // "1 [[overlay] §6Dash!]".
        long sent = count("C2S use_power");
        int seen = p.getMessages().size();
        host.key(key);
        host.tick(1);
        return (count("C2S use_power") - sent) + " " + p.getMessages().subList(seen, p.getMessages().size());
    }

    @Test
    void gAndHSendTheOriginsActivePowerAndItsToggleOrBuff() {
        class_3222 p = host.join("Presser");
        host.press(257);
        host.command("/origin set Presser feline");
        assertEquals("1 [[overlay] §6Dash!]", press(p, 'G'));
        // Feline has no secondary power, so H sends nothing.
        assertEquals("0 []", press(p, 'H'));
        host.command("/origin set Presser berserker");
        // Berserker's Rage answers both keys: H starts it and G then reports its cooldown.
        assertEquals("1 [[overlay] §cRage!]", press(p, 'H'));
        assertTrue(press(p, 'G').startsWith("1 [[overlay] §cRage on cooldown!"));
        host.command("/origin set Presser wraith");
        assertEquals("1 [[overlay] §dPhasing through blocks...]", press(p, 'G'));
        host.command("/origin set Presser merling");
        // Merling has no usable power, so neither key sends a packet.
        assertEquals("0 []", press(p, 'G'));
        assertEquals("0 []", press(p, 'H'));
    }
}
