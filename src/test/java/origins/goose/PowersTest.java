/*
 * Exercises every kind of origin power through the shared game host. The join helper gives each
 * test its own player, origin and x column, and it closes the selection screen. Each test then
 * triggers the power the way a player would: key('G') or key('H') is pressed on the client and one
 * tick is run, so the use request reaches the server. Results are read back from the server
 * player, the world's entities and blocks, the player's last chat message, the loopback packet log
 * and the rendered HUD text. Timing checks count game ticks, at 20 per second.
 */
package origins.goose;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.UUID;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.impl.networking.Loopback;
import net.fabricmc.loader.impl.launch.Host;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

class PowersTest {
    /**
     * One host serves every test, so players need distinct names and separate x columns to keep
     * their blocks and entities apart.
     */
    private final Host host = Host.get();
    private final class_3218 overworld = host.server.method_30002();

    /** Joins a player, closes the selection screen by a choice, sets the origin, and moves the player to a spot of its own at x. */
    private class_3222 join(String name, String origin, int x) {
        class_3222 p = host.join(name);
        host.press(257);
        host.command("/origin set " + name + " " + origin);
        // Only x varies from test to test; y is kept and z is centred at 0.5, so each test's
        // player stands in its own column.
        p.method_23327(x + 0.5, p.method_23318(), 0.5);
        return p;
    }

    /** A key pressed in the game, seen on the next client tick. */
    private void key(char k) {
        host.key(k);
        // The single tick lets the client poll the key and send the use request before the test
        // reads the server's result.
        host.tick(1);
    }

    private static String last(class_3222 p) {
        // Returns the newest message the player received and throws if none has arrived yet.
        return p.getMessages().get(p.getMessages().size() - 1).text().getString();
    }

    private static class_1792 item(String id) {
        return class_7923.field_41178.method_10223(new class_2960(id));
    }

    private static double angle(class_243 a, class_243 b) {
        // The dot product is divided by both lengths and clamped at 1, so a rounding error just
        // above 1 cannot make acos return NaN. For example, two parallel vectors give 0 degrees.
        return Math.toDegrees(Math.acos(Math.min(1, (a.field_1352 * b.field_1352 + a.field_1351 * b.field_1351 + a.field_1350 * b.field_1350) / a.method_1033() / b.method_1033())));
    }

    /** The seconds the cooldown HUD shows next to the label (wall-clock time, so compared loosely). */
    private double hudSeconds(String label) {
        List<String> drawn = host.render().getDrawnText();
        // The drawn texts are in drawing order, so the value is the entry right after the label.
        // For example, "10.0s" parses to 10.0.
        return Double.parseDouble(drawn.get(drawn.indexOf(label) + 1).replace("s", ""));
    }

    private static boolean has(class_3222 p, class_1291 effect) {
        return p.method_6059(effect);
    }

    @Test
    void armorRestrictionDropsPiecesWorthMoreThanThree() {
        class_3222 p = join("Plated", "elytrian", 1000);
        class_1792 legs = item("iron_leggings"), helmet = item("diamond_helmet");
        p.method_5673(class_1304.field_6172, new class_1799(legs));
        p.method_5673(class_1304.field_6169, new class_1799(helmet));
        // One tick lets the restriction run: the iron leggings must end up as an item entity in
        // the world, while the diamond helmet stays on.
        host.tick(1);
        assertTrue(p.method_6118(class_1304.field_6172).method_7960());
        assertTrue(p.method_37908().getEntities().stream().anyMatch(e -> e instanceof class_1542 i && i.method_6983().method_7909() == legs));
        assertSame(helmet, p.method_6118(class_1304.field_6169).method_7909());
    }

    @Test
    void attributeModifierIsOnWhileHeldOnceAndGoneAfterReset() {
        class_3222 p = join("Spindly", "arachnid", 1010);
        // Setting the same origin a second time still gives 14, so the modifier is not added
        // twice, and reset brings the value back to the base of 20.
        assertEquals(14f, p.method_6063());
        host.command("/origin set Spindly arachnid");
        assertEquals(14f, p.method_6063());
        host.command("/origin reset Spindly");
        assertEquals(20f, p.method_6063());
    }

    @Test
    void buffGivesStrengthAndSpeedFromGThenAnswersItsCooldownFromH() {
        class_3222 p = join("Rager", "berserker", 1020);
        key('G');
        // Both effects are read straight after the one-tick press, and each must show a 200-tick
        // duration.
        assertEquals(200, p.method_6112(class_1294.field_5910).method_5584());
        assertEquals(200, p.method_6112(class_1294.field_5904).method_5584());
        assertEquals("§cRage!", last(p));
        assertTrue(host.render().getDrawnText().contains("Rage"));
        key('H');
        assertTrue(last(p).startsWith("§cRage on cooldown!"), last(p));
        // A BuffPower built directly, outside any origin, still posts its own message when it is
        // used.
        new BuffPower(Origins261.id("test/haste"), "Haste", "", 20000, "Haste!").use(p);
        assertEquals("Haste!", last(p));
    }

    @Test
    void daylightBurnsABarePhantomButNotUnderHelmetNightRainRoofOrInPhantomForm() {
        // The stone block at y 70 sits over BurnRoof's column at x 1033 and serves as its roof.
        overworld.method_8501(new class_2338(1033, 70, 0), class_2246.STONE.method_9564());
        overworld.setTimeOfDay(13000);
        class_3222 helmeted = join("BurnHelmet", "phantom", 1030);
        helmeted.method_5673(class_1304.field_6169, new class_1799(item("leather_helmet")));
        class_3222 roofed = join("BurnRoof", "phantom", 1033);
        class_3222 bare = join("BurnBare", "phantom", 1036);
        class_3222 form = join("BurnForm", "phantom", 1039);
        // The key goes to the client's player, who is the most recently joined one, so only
        // BurnForm enters phantom form. At time 13000 the bare phantom does not burn.
        key('G');
        assertFalse(bare.method_5809());
        overworld.setTimeOfDay(1000);
        // Daytime rain still spares the bare player, and the first clear tick after that is the
        // first one in which it burns.
        overworld.setRaining(true);
        host.tick(1);
        assertFalse(bare.method_5809());
        overworld.setRaining(false);
        host.tick(1);
        assertTrue(bare.method_5809());
        // Each failed check carries the player's name, which shows which exemption broke.
        for (class_3222 p : List.of(helmeted, roofed, form)) assertFalse(p.method_5809(), p.method_5477().getString());
    }

    @Test
    void dashSetsTheVelocityAlongTheLookAndTellsTheClient() {
        class_3222 p = join("Pouncer", "feline", 1040);
        p.setRotation(90, 45);
        key('G');
        class_243 v = p.method_18798();
        // With yaw 90 the motion lies on x alone: x is -2·sqrt(0.5) ≈ -1.414, z is 0 and y is
        // 0.25.
        assertEquals(-2 * Math.sqrt(0.5), v.field_1352, 1e-6);
        assertEquals(0.25, v.field_1351, 1e-6);
        assertEquals(0, v.field_1350, 1e-6);
        // assertSame requires the client player to hold this exact vector, which shows that the
        // velocity reached the client.
        assertSame(v, host.client.field_1724.method_18798());
        assertEquals("§6Dash!", last(p));
        key('G');
        assertTrue(last(p).startsWith("§cDash on cooldown!"), last(p));
    }

    @Test
    void projectilePowersShootOwnedProjectilesThenAnswerTheirCooldown() {
        // Each row holds an origin, its projectile class, how many projectiles one use must fire,
        // and the start of the cooldown reply to a second use.
        Object[][] cases = {
            {"enderian", class_1684.class, 1, "§cTeleport cooldown: "},
            {"blazeborn", class_1677.class, 3, "§cFire charge cooldown: "},
            {"frostborn", class_1680.class, 5, "§cIcy Breath on cooldown! "},
            {"naga", class_1667.class, 1, "§cPoison Shot on cooldown! "},
            {"witherborn", class_1687.class, 1, "§cDead-Shot on cooldown! "}};
        for (Object[] c : cases) {
            class_3222 p = join("Shooter" + c[0], (String) c[0], 1050);
            p.setRotation(30, -20);
            key('G');
            class_243 look = p.method_5828(1);
            // Only projectiles owned by this player are counted, so projectiles left over from
            // earlier rows do not change the count.
            List<class_1676> shot = p.method_37908().getEntities().stream()
                    .filter(e -> e instanceof class_1676 pr && pr.method_24921() == p).map(e -> (class_1676) e).toList();
            assertEquals(c[2], shot.size(), (String) c[0]);
            assertTrue(shot.stream().allMatch(((Class<?>) c[1])::isInstance));
            if (shot.get(0) instanceof class_1684 pearl) {
                // The pearl starts 0.1 below the player's eye height.
                assertEquals(p.method_23320() - 0.1, pearl.method_23318(), 1e-9);
                // Subtracting the player's velocity removes the motion the pearl inherits and
                // leaves the direction it was thrown in.
                assertEquals(0, angle(pearl.method_18798().method_1020(p.method_18798()), look), 3); // thrown with a divergence of 1
            }
            if (shot.get(0) instanceof class_1677) {
                // Of the three charges, one flies along the look and two are 8.53 degrees off it.
                // The side pair is 17.06 = 2 × 8.53 degrees apart, which puts them on opposite
                // sides of the look.
                List<Double> angles = shot.stream().map(f -> angle(f.method_18798(), look)).sorted().toList();
                assertEquals(0, angles.get(0), 0.01);
                assertEquals(8.53, angles.get(1), 0.01);
                assertEquals(8.53, angles.get(2), 0.01);
                assertEquals(17.06, angle(shot.get(1).method_18798(), shot.get(2).method_18798()), 0.02);
            }
            if (shot.get(0) instanceof class_1677 || shot.get(0) instanceof class_1687) {
                // Fire charges and wither skulls must speed up over five ticks, so the check is
                // only that the speed rose.
                double speed = shot.get(0).method_18798().method_1033();
                host.tick(5);
                assertTrue(shot.get(0).method_18798().method_1033() > speed, (String) c[0]);
            }
            if (shot.get(0) instanceof class_1667 arrow) {
                // The arrow carries poison for 100 ticks at amplifier 1.
                class_1293 poison = arrow.getEffects().get(0);
                assertSame(class_1294.field_5899, poison.method_5579());
                assertEquals(100, poison.method_5584());
                assertEquals(1, poison.method_5578());
            }
            // A second press within the cooldown must answer with the row's cooldown prefix.
            key('G');
            assertTrue(last(p).startsWith((String) c[3]), last(p));
        }
    }

    @Test
    void stashOpensWithEveryStoredItemAndKeepsWhatIsPutIn() {
        class_3222 p = join("Hoarder", "shulk", 1060);
        key('G');
        // The open screen handler is cast to reach its 9-slot container.
        class_1263 inv = ((class_1707) p.field_7512).method_7629();
        assertEquals(9, inv.method_5439());
        inv.method_5447(0, new class_1799(class_1802.field_8153, 5));
        inv.method_5447(4, new class_1799(class_1802.field_8543, 3));
        // Pressing G again reopens the stash, so the new container shows what the power stored
        // from the previous one.
        key('G');
        inv = ((class_1707) p.field_7512).method_7629();
        List<class_1799> stored = OriginsComponents.ORIGIN.get(p).getExtraInventory();
        for (int slot : new int[] {0, 4}) {
            assertEquals(slot == 0 ? "5 feather" : "3 snowball", inv.method_5438(slot).toString());
            // Each shown slot must match the copy kept in the origin component's extra inventory.
            assertEquals(inv.method_5438(slot).toString(), stored.get(slot).toString());
        }
    }

    @Test
    void flightKeepsATaggedRepairedElytraInTheChestAndTakesItAllOnReset() {
        class_3222 p = join("Wings", "elytrian", 1070);
        class_1661 inv = p.method_31548();
        class_1799 chest = p.method_6118(class_1304.field_6174);
        // Setting the elytrian origin puts an elytra in the chest slot carrying the origins_elytra
        // flag.
        assertTrue(chest.method_7909() == class_1802.field_8833 && chest.method_7969().method_10577("origins_elytra"));
        chest.method_7974(10);
        host.tick(1);
        // The 10 damage is gone after one tick.
        assertFalse(chest.method_7986());
        p.method_5673(class_1304.field_6174, class_1799.field_8037);
        // An emptied chest slot gets a new tagged elytra on the next tick.
        host.tick(1);
        class_1799 tagged = p.method_6118(class_1304.field_6174).method_7972();
        assertTrue(tagged.method_7909() == class_1802.field_8833 && tagged.method_7969().method_10577("origins_elytra"));
        class_1799 plain = new class_1799(class_1802.field_8833), feather = new class_1799(class_1802.field_8153);
        inv.method_5447(5, tagged.method_7972());
        inv.method_5447(6, plain);
        p.method_5673(class_1304.field_6174, feather);
        // With another item in the chest, the tagged copy in slot 5 is removed and not equipped,
        // and the feather stays where it is.
        host.tick(1);
        assertSame(feather, p.method_6118(class_1304.field_6174));
        assertTrue(inv.method_5438(5).method_7960());
        p.method_5673(class_1304.field_6174, class_1799.field_8037);
        host.tick(1);
        inv.method_5447(5, tagged.method_7972());
        // Reset removes every tagged elytra, from the chest and from the inventory, and leaves the
        // untagged one in slot 6 untouched.
        host.command("/origin reset Wings");
        assertTrue(p.method_6118(class_1304.field_6174).method_7960());
        assertTrue(inv.method_5438(5).method_7960());
        assertSame(plain, inv.method_5438(6));

        // A player who already wears an untagged elytra when the origin is set keeps that same
        // stack.
        class_3222 own = host.join("OwnWings");
        host.press(257);
        class_1799 mine = new class_1799(class_1802.field_8833);
        own.method_5673(class_1304.field_6174, mine);
        host.command("/origin set OwnWings elytrian");
        host.tick(1);
        assertSame(mine, own.method_6118(class_1304.field_6174));
    }

    @Test
    void launchSetsTheLaunchSpeedUpwardAndKeepsHorizontalVelocity() {
        class_3222 p = join("Flapper", "avian", 1080);
        p.method_18800(0.3, -0.5, -0.2);
        host.key('G');
        // The client tick alone (key polled, use_power sent), so the velocity set above is the one launched from.
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(host.client);
        class_243 v = p.method_18798();
        // The launch speed is compared as (double) 1.2f, because a float widened to double is not
        // exactly 1.2. The x and z values pass through unchanged.
        assertEquals(List.of(0.3, (double) 1.2f, -0.2), List.of(v.field_1352, v.field_1351, v.field_1350));
        assertSame(v, host.client.field_1724.method_18798());
        key('G');
        // The key helper runs a full tick, so this press is the one that hits the cooldown.
        assertTrue(last(p).startsWith("§cLaunch cooldown: "), last(p));
    }

    @Test
    void netherCurseKeepsItsDebuffsInTheNetherAndRemovesOnlyItsOwn() {
        class_3222 p = join("Cursed", "seraph", 1090);
        class_3218 nether = host.server.method_3847(class_1937.field_25180);
        class_1291 slow = class_1294.field_5909, weak = class_1294.field_5911;
        host.tick(1);
        assertFalse(has(p, slow));
        p.method_14251(nether, 1090.5, 40, 0.5, 0, 0);
        // On each of 30 ticks, both debuffs show amplifier 1, have the method_5591 flag set and
        // have at least 40 ticks left. This shows they are renewed before they run out.
        for (int i = 0; i < 30; i++) {
            host.tick(1);
            for (class_1291 e : List.of(slow, weak)) {
                assertEquals(1, p.method_6112(e).method_5578());
                assertTrue(p.method_6112(e).method_5591());
                assertTrue(p.method_6112(e).method_5584() >= 40);
            }
        }
        // A stronger weakness at amplifier 3 survives 30 ticks, so the power does not overwrite it
        // with its own amplifier 1.
        p.method_6092(new class_1293(weak, 400, 3));
        host.tick(30);
        assertEquals(3, p.method_6112(weak).method_5578());
        // Leaving the Nether removes the power's slowness but keeps the amplifier-3 weakness that
        // the power did not add.
        p.method_14251(overworld, 1090.5, 64, 0.5, 0, 0);
        host.tick(1);
        assertFalse(has(p, slow));
        assertEquals(3, p.method_6112(weak).method_5578());
        p.method_14251(nether, 1090.5, 40, 0.5, 0, 0);
        host.tick(1);
        // Weakness is replaced by one with amplifier 1 and 400 ticks. Reset keeps that one and
        // still removes the slowness.
        p.method_6016(weak);
        p.method_6092(new class_1293(weak, 400, 1));
        host.command("/origin reset Cursed");
        assertFalse(has(p, slow));
        assertTrue(has(p, weak));
    }

    @Test
    void phantomFormTogglesWithEnoughFoodDrainsHungerAndEndsWhenStarvingOrReset() {
        class_3222 p = join("Ghost", "phantom", 1100);
        OriginComponent comp = OriginsComponents.ORIGIN.get(p);
        // At food level 6 the toggle is refused, and at 20 it succeeds.
        p.method_7344().method_7580(6);
        key('G');
        assertFalse(comp.isPhantomized());
        p.method_7344().method_7580(20);
        key('G');
        host.tick(1);
        assertTrue(comp.isPhantomized() && p.field_5960 && p.method_31549().field_7479 && has(p, class_1294.field_5905));
        float exhaustion = p.method_7344().getExhaustion();
        host.tick(40);
        // Forty ticks must add exactly 2 exhaustion, which is 0.05 per tick, compared as exact
        // floats.
        assertEquals(exhaustion + 2, p.method_7344().getExhaustion());
        key('G');
        // Toggling off must clear the component flag, field_5960, the ability flag and the effect
        // all together.
        assertFalse(comp.isPhantomized() || p.field_5960 || p.method_31549().field_7479 || has(p, class_1294.field_5905));
        key('G');
        // Setting food to 0 ends the form on the next tick, with a message.
        p.method_7344().method_7580(0);
        host.tick(1);
        assertFalse(comp.isPhantomized() || p.field_5960);
        assertEquals("§cToo hungry to maintain phantom form!", last(p));
        p.method_7344().method_7580(20);
        key('G');
        // Reset also ends a form that is active at that moment.
        host.command("/origin reset Ghost");
        assertFalse(comp.isPhantomized() || p.field_5960);
    }

    @Test
    void phaseTogglesDrainsItsResourceEndsExhaustedAndRefills() {
        class_3222 p = join("Shade", "wraith", 1110);
        UUID id = p.method_5667();
        // The log length before the press limits the packet search to what this toggle sent.
        int sent = Loopback.log.size();
        key('G');
        assertTrue(PhasePower.isPhasing(id) && p.field_5960);
        assertTrue(Loopback.log.subList(sent, Loopback.log.size()).contains("S2C " + OriginsNetworking.PHASE_STATE_ID));
        // A full resource shows about 10 seconds, which is 200 ticks at 20 ticks per second.
        assertEquals(10, hudSeconds("Phase"), 0.5);
        // Phasing lasts exactly 200 ticks: it is still on after 199, and on the 200th tick it ends
        // with an effect and a message.
        host.tick(199);
        assertTrue(PhasePower.isPhasing(id));
        host.tick(1);
        assertFalse(PhasePower.isPhasing(id) || p.field_5960);
        assertTrue(has(p, class_1294.field_5920));
        assertEquals("§4Phase exhausted!", last(p));
        // The 49 ticks plus the press's own tick give 50 ticks of refill, which shows as about 2.5
        // seconds.
        host.tick(49);
        key('G');
        assertEquals(2.5, hudSeconds("Phase"), 0.5);
        // Turning phase off by hand gives a different message from running out.
        key('G');
        assertFalse(PhasePower.isPhasing(id));
        assertEquals("§7Phase ended.", last(p));
        key('G');
        // Reset ends a phase that is active at that moment.
        host.command("/origin reset Shade");
        assertFalse(PhasePower.isPhasing(id) || p.field_5960);
    }

    @Test
    void statusEffectIsKeptWhileHeldAndRemovedOnReset() {
        class_3222 p = join("Nightsight", "merling", 1120);
        // The effect is still present after 300 ticks of holding the origin, and only reset
        // removes it.
        host.tick(300);
        assertTrue(has(p, class_1294.field_5925));
        host.command("/origin reset Nightsight");
        assertFalse(has(p, class_1294.field_5925));
    }

    @Test
    void waterBreathingCountsDownOutOfWaterDrownsAtMinusTwentyAndRefillsUnderWater() {
        class_3222 p = join("Gills", "merling", 1130);
        p.method_5855(5);
        // Air starts at 5 and falls by 1 per tick out of water: 10 ticks give -5 and 14 more give
        // -19, with no damage yet.
        host.tick(10);
        assertEquals(-5, p.method_5669());
        host.tick(14);
        assertEquals(-19, p.method_5669());
        assertEquals(20f, p.method_6032());
        // On the next tick air would reach -20. Instead it resets to 0 and 2 damage is dealt,
        // leaving 18.
        host.tick(1);
        assertEquals(0, p.method_5669());
        assertEquals(18f, p.method_6032());
        class_2338 feet = p.method_24515();
        // A water block at head height refills air to 300 in one tick.
        overworld.method_8501(feet.method_10084(), class_2246.field_10382.method_9564());
        host.tick(1);
        assertEquals(300, p.method_5669());
        overworld.method_8501(feet.method_10084(), class_2246.AIR.method_9564());
        // With the head block cleared and a different block at the feet, air set to 100 neither
        // drops nor refills over a tick.
        overworld.method_8501(feet, class_2246.field_10164.method_9564());
        p.method_5855(100);
        host.tick(1);
        assertEquals(100, p.method_5669());
    }

    @Test
    void webShotPlacesWebsThatExpireAfterTheirDuration() {
        class_3222 a = join("Weaver", "arachnid", 1140);
        class_2338 eye = new class_2338(1140, 65, 0);
        overworld.method_8501(eye.method_10072(), class_2246.STONE.method_9564());
        overworld.method_8501(eye, class_2246.field_10343.method_9564());
        // With a cobweb already in the target cell, the shot fails with a message.
        key('G');
        assertEquals("§cNo space for web!", last(a));
        overworld.method_8501(eye, class_2246.AIR.method_9564());
        key('G');
        // The world time of placement is kept so the test can reach exactly 199 ticks later.
        long placed = overworld.method_8510();
        assertTrue(overworld.method_8320(eye).method_27852(class_2246.field_10343));
        key('G');
        assertTrue(last(a).startsWith("§cWeb cooldown: "), last(a));
        class_3222 b = join("Spinner", "arachnid", 1143);
        b.setRotation(0, -90);
        // Looking straight up, Spinner's web lands at y 81, 16 blocks above the eye cell at y 65.
        key('G');
        class_2338 end = new class_2338(1143, 81, 0);
        assertTrue(overworld.method_8320(end).method_27852(class_2246.field_10343));
        // The web at end is replaced by stone, so its expiry has to leave that stone in place.
        overworld.method_8501(end, class_2246.STONE.method_9564());
        // The tick count brings world time to placed + 199. Weaver's web is still present then and
        // gone one tick later, so it lasts 200 ticks.
        host.tick((int) (placed + 199 - overworld.method_8510()));
        assertTrue(overworld.method_8320(eye).method_27852(class_2246.field_10343));
        host.tick(1);
        assertTrue(overworld.method_8320(eye).method_26215());
        // Five more ticks pass Spinner's expiry, and the stone remains because expiry removes only
        // a cobweb.
        host.tick(5);
        assertTrue(overworld.method_8320(end).method_27852(class_2246.STONE));

        // A web that expires as a holder in another world ticks: the web goes, not a cobweb there.
        class_3222 c = join("NetherWeaver", "blazeborn", 1146);
        c.setRotation(0, 90);
        WebShootPower web = new WebShootPower(Origins261.id("test/web"), "Web", "", 0, 0, 16);
        web.use(c);
        class_2338 feet = c.method_24515();
        assertTrue(c.method_37908().method_8320(feet).method_27852(class_2246.field_10343));
        overworld.method_8501(feet, class_2246.field_10343.method_9564());
        // The power is ticked with Weaver, who is in the overworld, yet it clears the cell in c's
        // own world and leaves the overworld cobweb at the same position.
        web.tick(a);
        assertTrue(c.method_37908().method_8320(feet).method_26215());
        assertTrue(overworld.method_8320(feet).method_27852(class_2246.field_10343));
    }

    @Test
    void frostAndLavaWalkersTurnFluidRoundTheFeetSolidOnlyWhileOn() {
        walk("Frosty", "frostborn", class_2246.field_10382, class_2246.field_10110);
        walk("Cinder", "blazeborn", class_2246.field_10164, class_2246.field_10540);
    }

    private void walk(String name, String origin, class_2248 fluid, class_2248 solid) {
        class_3222 p = join(name, origin, 1160);
        class_1937 w = p.method_37908();
        // near is one block below the feet and two steps along method_10078. far is one step
        // further out and must stay fluid.
        class_2338 near = p.method_24515().method_10086(-1).method_10078().method_10078(), far = near.method_10078();
        w.method_8501(near, fluid.method_9564());
        w.method_8501(far, fluid.method_9564());
        host.tick(1);
        assertTrue(w.method_8320(near).method_27852(fluid));
        // The fluid stays until the first H press; after it, near turns solid and far does not.
        key('H');
        host.tick(1);
        assertTrue(w.method_8320(near).method_27852(solid));
        assertTrue(w.method_8320(far).method_27852(fluid));
        // Once the walker is toggled off, new fluid placed at near stays fluid.
        key('H');
        w.method_8501(near, fluid.method_9564());
        host.tick(1);
        assertTrue(w.method_8320(near).method_27852(fluid));
    }
}
