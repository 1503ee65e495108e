/*
 * Checks that origin traits and powers change damage, hits, food, climbing, movement, mob
 * behaviour and effects for players of the origin and leave players of other origins alone. Each
 * test makes fresh players through join, which names and places them by the shared counter n, then
 * sets up a scene, advances the shared host by a tick and asserts on the result. onlyHolder runs
 * one scene for a holder and for a player of another origin, so one assertion checks both that the
 * trait shows and that it stays confined to its origin. Tests that change the world's time of day
 * set it back at their end, so later tests see the original time.
 */
package origins.goose;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.function.Consumer;
import java.util.function.Predicate;

import net.fabricmc.loader.impl.launch.Host;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

/** The five mixins at work on players whose origin holds the trait or power, and not on others. */
class TraitMixinTest {
    /**
     * All tests share this one host and its overworld, so every join, tick and key press in one
     * test happens in the same world as the others.
     */
    private static final Host host = Host.get();
    private static final class_1937 overworld = host.server.method_30002();
    /**
     * Counts joins over all tests: it makes each name unique for the /origin command and, through
     * n * 40, gives each player its own x, so blocks set for one player never reach another.
     */
    private static int n;

    /** A new player of the origin (the selection screen closed by a choice), standing on the ground at a spot of its own (40 blocks from any other). */
    private static class_3222 join(String origin) {
        // The increment comes first, so the first player is Trait1 at x 40.5 and no player stands
        // at x 0.5; the third join gives Trait3 at x 120.5.
        String name = "Trait" + ++n;
        class_3222 p = host.join(name);
        host.press(257);
        // The origin is set by name, which is why the name must be unique.
        host.command("/origin set " + name + " " + origin);
        // The half offsets centre the player in a block column, and y one above getGroundTop
        // stands it on the ground.
        p.method_23327(n * 40 + 0.5, p.method_37908().getGroundTop() + 1, 7000.5);
        return p;
    }

    /** The same scene, then a tick, for a holder of the origin and for one of another origin: only the holder shows it. */
    private static void onlyHolder(String origin, Consumer<class_3222> scene, Predicate<class_3222> shows) {
        // The other player is a naga, or a feline when the tested origin is naga itself, so the
        // two never share an origin; onlyHolder("naga", …) runs for naga, then for feline.
        for (String o : List.of(origin, origin.equals("naga") ? "feline" : "naga")) {
            class_3222 p = join(o);
            scene.accept(p);
            // This tick lets ticking traits act before the check; some checks hit or tick further
            // themselves.
            host.tick(1);
            // Demands true for the holder and false for the other, so a trait that shows for
            // everyone fails as surely as one that shows for no one; the origin name is the
            // failure message.
            assertEquals(o.equals(origin), shows.test(p), o);
        }
    }

    private static void set(class_1297 e, class_2338 pos, class_2248 block) {
        e.method_37908().method_8501(pos, block.method_9564());
    }

    /**
     * Both amplifier and remaining duration must match exactly, so the check has to come at a
     * known moment, such as straight after a hit; with no such effect the result is false.
     */
    private static boolean has(class_1309 e, class_1291 effect, int amplifier, int duration) {
        class_1293 i = e.method_6112(effect);
        return i != null && i.method_5578() == amplifier && i.method_5584() == duration;
    }

    private static String lastMessage(class_3222 p) {
        // With no message at all, size() - 1 is -1, so a caller must be sure one was sent.
        return p.getMessages().get(p.getMessages().size() - 1).text().getString();
    }

    /** The health the damage took from the player at full health, out of any hurt cooldown. */
    private static float lost(class_3222 p, class_5321<class_8110> type, class_1297 attacker, float amount) {
        // Starting at full health makes the result the damage taken alone; an elytrian taking 6
        // from a fall ends 9 below full.
        p.method_6033(p.method_6063());
        // Clearing field_6008 lets a second call in the same tick count too, as the doc's hurt
        // cooldown note requires.
        p.field_6008 = 0;
        p.method_5643(p.method_48923().create(type, attacker), amount);
        return p.method_6063() - p.method_6032();
    }

    /** A mob of the kind, spawned beside the player. */
    private static class_1308 mob(class_3222 p, class_1299<? extends class_1308> type, double dx) {
        class_1308 m = type.method_5883(p.method_37908());
        // Only x is offset, so the mob shares the player's height and z.
        m.method_23327(p.method_23317() + dx, p.method_23318(), p.method_23321());
        p.method_37908().method_8649(m);
        return m;
    }

    /** A cow spawned two blocks beside the player and hit once by it (it leaves at the next tick). */
    private static class_1308 hit(class_3222 p) {
        class_1308 cow = mob(p, class_1299.COW, 2);
        // The cow is hit in the calling tick, so its health and effects are read before it leaves.
        p.method_7324(cow);
        cow.method_31472();
        return cow;
    }

    private static float dealt(class_3222 p) {
        // Assumes the cow starts at 20 health: a blazeborn on fire leaves it at 16, giving 4,
        // against 1 for others.
        return 20 - hit(p).method_6032();
    }

    @Test
    void damageIsIgnoredOrAddedToByPowersAndTraits() {
        var fall = class_8111.field_42345;
        var fire = class_8111.IN_FIRE;
        var mob = class_8111.field_42360;
        class_1297 wither = class_1299.WITHER.method_5883(overworld);
        class_3222 naga = join("naga"), wraith = join("wraith");
        // Pressed right after the wraith joins, before the tick; afterwards the wraith loses 0 to
        // field_42340 while the naga loses the full 4.
        host.key('G');
        host.tick(1);
        assertEquals(0, lost(wraith, class_8111.field_42340, null, 4));
        assertEquals(4, lost(naga, class_8111.field_42340, null, 4));
        // The wraith still loses 4 to a wither's mob attack, so its immunity holds only for
        // field_42340.
        assertEquals(4, lost(wraith, mob, wither, 4));
        assertEquals(0, lost(join("blazeborn"), fire, null, 4));
        for (String o : List.of("enderian", "avian")) assertEquals(0, lost(join(o), fall, null, 4), o);
        class_3222 elytrian = join("elytrian");
        // Elytrians lose 1.5 times the amount for fall and for field_42346 alike: 6 becomes 9.
        assertEquals(9, lost(elytrian, fall, null, 6));
        assertEquals(9, lost(elytrian, class_8111.field_42346, null, 6));
        // Frostborn take 1.5 times fire damage: 4 becomes 6.
        assertEquals(6, lost(join("frostborn"), fire, null, 4));
        class_3222 witherborn = join("witherborn");
        // The extra depends on the attacker: 2 from a wither becomes 10, while 2 from a zombie
        // stays 2.
        assertEquals(10, lost(witherborn, mob, wither, 2));
        assertEquals(2, lost(witherborn, mob, class_1299.ZOMBIE.method_5883(overworld), 2));
        // The naga serves as control: fire, field_42346 and the wither's attack all take exactly
        // the amount given.
        assertEquals(4, lost(naga, fire, null, 4));
        assertEquals(6, lost(naga, class_8111.field_42346, null, 6));
        assertEquals(2, lost(naga, mob, wither, 2));
    }

    @Test
    void meleeHitsPoisonFreezeOnCriticalsAndHeal() {
        // The poison is checked in the tick of the hit, so its 100 ticks have not yet run down.
        onlyHolder("naga", p -> {}, p -> has(hit(p), class_1294.field_5899, 0, 100));
        Predicate<class_3222> freezes = p -> {
            class_1308 cow = hit(p);
            // A frostborn's critical hit gives amplifier 1 for 60 ticks and sets method_32312 to
            // exactly 100.
            return has(cow, class_1294.field_5909, 1, 60) && cow.method_32312() == 100;
        };
        Consumer<class_3222> falling = p -> {
            // Raised to y 70, off the ground, with field_6017 at 1: the setup for a critical hit,
            // which the loop below undoes in two ways.
            p.method_23327(p.method_23317(), 70, p.method_23321());
            p.method_24830(false);
            p.field_6017 = 1;
        };
        onlyHolder("frostborn", falling, freezes);
        // Standing on the ground or having field_5919 each rule out the critical, and then nothing
        // freezes.
        for (Consumer<class_3222> noCritical : List.<Consumer<class_3222>>of(p -> p.method_24830(true),
                p -> p.method_6092(new class_1293(class_1294.field_5919, 100)))) {
            class_3222 p = join("frostborn");
            falling.accept(p);
            noCritical.accept(p);
            assertFalse(freezes.test(p));
        }
        // At 10 health a berserker's melee hit heals it by exactly 1, to 11.
        onlyHolder("berserker", p -> p.method_6033(10), p -> {
            hit(p);
            return p.method_6032() == 11;
        });
        // An arrow is no melee hit: a naga's neither poisons nor a berserker's heals.
        for (String o : List.of("naga", "berserker")) {
            class_3222 p = join(o);
            p.method_6033(10);
            class_1308 cow = mob(p, class_1299.COW, 2);
            // The arrow starts one block east of the player, moving east toward the cow two blocks
            // away, with the player set as its owner by method_7432.
            class_1667 arrow = new class_1667(class_1299.field_6122, overworld);
            arrow.method_7432(p);
            arrow.method_23327(p.method_23317() + 1, p.method_23318(), p.method_23321());
            arrow.method_18799(new class_243(1, 0, 0));
            overworld.method_8649(arrow);
            host.tick(1);
            cow.method_31472();
            // The cow loses 2 to the arrow but stays unpoisoned, and the berserker stays at 10.
            assertEquals(List.of(18f, false, 10f), List.of(cow.method_6032(), cow.method_6059(class_1294.field_5899), p.method_6032()), o);
        }
    }

    @Test
    void rawMeatFeedsABerserkerMore() {
        for (class_1792 food : List.of(class_1802.field_8046, class_1802.field_8463)) {
            class_3222 b = join("berserker"), naga = join("naga");
            for (class_3222 p : List.of(b, naga)) {
                // Both start at food level 10, so the difference after eating is the trait's extra
                // alone.
                p.method_7344().method_7580(10);
                p.method_18866(p.method_37908(), new class_1799(food));
            }
            // field_8046 gives a berserker 3 more food and 3 more saturation than a naga;
            // field_8463 gives nothing extra.
            int extra = food == class_1802.field_8046 ? 3 : 0;
            assertEquals(extra, b.method_7344().method_7586() - naga.method_7344().method_7586(), food.toString());
            // Saturation is a float, so it is compared within 1e-4.
            assertEquals(extra, b.method_7344().method_7589() - naga.method_7344().method_7589(), 1e-4, food.toString());
        }
    }

    @Test
    void anArachnidClimbsBesideABlockInTheAirUntilToggledOff() {
        class_3222 naga = join("naga"), p = join("arachnid");
        for (class_3222 q : List.of(naga, p)) {
            q.method_23327(q.method_23317(), 70, q.method_23321());
            q.method_24830(false);
            // field_6017 at 5 lets the tick below show that climbing resets it to 0 for the
            // arachnid while the naga keeps 5.
            q.field_6017 = 5;
        }
        class_2338 feet = p.method_24515();
        assertFalse(p.method_6101(), "in the open");
        set(p, feet.method_10078(), class_2246.STONE);
        assertTrue(p.method_6101(), "beside the feet");
        set(p, feet.method_10078(), class_2246.AIR);
        set(p, feet.method_10084().method_10067(), class_2246.STONE);
        assertTrue(p.method_6101(), "beside the head");
        // Standing on the ground turns climbing off even with the block still beside the head.
        p.method_24830(true);
        assertFalse(p.method_6101(), "on the ground");
        p.method_24830(false);
        set(naga, naga.method_24515().method_10078(), class_2246.STONE);
        assertFalse(naga.method_6101());
        host.tick(1);
        assertEquals(0, p.field_6017);
        assertEquals(5, naga.field_6017);
        // Pressed after the arachnid and the naga joined; the message confirms that it reached the
        // arachnid.
        host.key('H');
        host.tick(1);
        assertEquals("§7Climbing disabled", lastMessage(p));
        // Put back at y 70 so that the last check differs from the earlier ones only by the
        // toggle.
        p.method_23327(p.method_23317(), 70, p.method_23321());
        assertFalse(p.method_6101(), "toggled off");
    }

    @Test
    void periodicTraitsActOnTheirTick() {
        long time = overworld.method_8532();
        // The shulk's trait acts on the tick after field_6012 is 79 and, below, not after 80:
        // exhaustion is exactly 1, then 0.
        onlyHolder("shulk", p -> p.field_6012 = 79, p -> p.method_7344().getExhaustion() == 1);
        // Matching the item's x to the player's exactly keeps eggs laid at other players' spots,
        // 40 blocks away, from counting.
        Predicate<class_3222> laidEgg = p -> overworld.getEntities().stream().anyMatch(e -> e instanceof class_1542 i
                && i.method_6983().method_7909() == class_1802.field_8803 && i.method_23317() == p.method_23317());
        // Eggs come on the tick after 23999; the avian set to 24000 below lays none.
        onlyHolder("avian", p -> p.field_6012 = 23999, laidEgg);
        class_3222 shulk = join("shulk"), avian = join("avian");
        shulk.field_6012 = 80;
        avian.field_6012 = 24000;
        host.tick(1);
        assertEquals(0, shulk.method_7344().getExhaustion());
        assertFalse(laidEgg.test(avian));
        Consumer<class_3222> roofed = p -> {
            set(p, p.method_24515().method_10086(2), class_2246.STONE);
            p.field_6012 = 99;
        };
        Predicate<class_3222> cramped = p -> p.method_6059(class_1294.field_5911) && p.method_6059(class_1294.field_5909);
        onlyHolder("elytrian", roofed, cramped);
        class_3222 open = join("elytrian");
        open.field_6012 = 99;
        host.tick(1);
        assertFalse(cramped.test(open));
        // Daytime is needed for the seraph's heal of 1, from 10 to 11, on the tick after 199.
        overworld.setTimeOfDay(1000);
        onlyHolder("seraph", p -> {
            p.method_6033(10);
            p.field_6012 = 199;
        }, p -> p.method_6032() == 11);
        class_3222 roof = join("seraph"), night = join("seraph");
        set(roof, roof.method_24515().method_10086(3), class_2246.STONE);
        roof.method_6033(10);
        night.method_6033(10);
        roof.field_6012 = night.field_6012 = 399;
        // At 13000 the unroofed seraph, at 399, stays at 10.
        overworld.setTimeOfDay(13000);
        host.tick(1);
        assertEquals(10, night.method_6032());
        overworld.setTimeOfDay(1000);
        // Back in daylight, only the roof remains to stop the heal at 599.
        roof.field_6012 = 599;
        host.tick(1);
        assertEquals(10, roof.method_6032());
        // Restores the time read at the start, so later tests run at the original time.
        overworld.setTimeOfDay(time);
    }

    @Test
    void sleepingLowAndSprintingFeelTheirTraits() {
        // At ground level an avian stays awake and is told the minimum height, while a player of
        // another origin sleeps.
        onlyHolder("avian", p -> p.method_18403(p.method_24515()), p -> !p.method_6113()
                && lastMessage(p).equals("§cYou need to sleep at a higher altitude (Y >= 86)!"));
        class_3222 high = join("avian");
        // y 86 is exactly the stated bound, and it is enough to sleep.
        high.method_23327(high.method_23317(), 86, high.method_23321());
        high.method_18403(high.method_24515());
        host.tick(1);
        assertTrue(high.method_6113());
        // Sprinting gives a feline field_5913 at amplifier 0 for 5 ticks; walking, or sprinting in
        // the air at y 70, gives none.
        onlyHolder("feline", p -> p.method_5728(true), p -> has(p, class_1294.field_5913, 0, 5));
        class_3222 walking = join("feline"), flying = join("feline");
        flying.method_5728(true);
        flying.method_23327(flying.method_23317(), 70, flying.method_23321());
        host.tick(1);
        assertFalse(walking.method_6059(class_1294.field_5913));
        assertFalse(flying.method_6059(class_1294.field_5913));
    }

    @Test
    void effectTraitsKeepTheirEffectsOnOrOff() {
        onlyHolder("blazeborn", p -> {
            // A blazeborn loses both 100-tick effects within one tick.
            p.method_6092(new class_1293(class_1294.field_5899, 100));
            p.method_6092(new class_1293(class_1294.field_5903, 100));
        }, p -> !p.method_6059(class_1294.field_5899) && !p.method_6059(class_1294.field_5903));
        class_3222 dry = join("blazeborn");
        // Water set at the feet gives amplifier 1 for 40 ticks; the dry blazeborn, ticked by
        // onlyHolder as well, gets nothing.
        onlyHolder("blazeborn", p -> set(p, p.method_24515(), class_2246.field_10382),
                p -> has(p, class_1294.field_5909, 1, 40));
        assertFalse(dry.method_6059(class_1294.field_5909));
        // A frostborn's method_32312 is back to 0 one tick after method_32317(100).
        onlyHolder("frostborn", p -> p.method_32317(100), p -> p.method_32312() == 0);
        onlyHolder("seraph", p -> {
            // Ticked once first, then field_5912 is removed, so the check's tick shows whether the
            // trait gives it back.
            host.tick(1);
            p.method_6016(class_1294.field_5912);
        }, p -> p.method_6059(class_1294.field_5912));
        Predicate<class_3222> raging = p -> p.method_6059(class_1294.field_5910) && p.method_6059(class_1294.field_5904);
        // Health 10 brings on both effects and 11 brings on neither, so the bound lies between
        // them.
        onlyHolder("berserker", p -> p.method_6033(10), raging);
        class_3222 healthy = join("berserker");
        healthy.method_6033(11);
        host.tick(1);
        assertFalse(raging.test(healthy));
        long time = overworld.method_8532();
        class_3222 day = join("phantom");
        overworld.setTimeOfDay(1000);
        host.tick(1);
        assertFalse(day.method_6059(class_1294.field_5910));
        overworld.setTimeOfDay(13000);
        // At night a phantom gets field_5910 at amplifier 0 with 260 ticks left; by day it gets
        // none.
        onlyHolder("phantom", p -> {}, p -> has(p, class_1294.field_5910, 0, 260));
        overworld.setTimeOfDay(time);
    }

    @Test
    void aMerlingSinksSlowlyInWaterUnlessSneakingOrOnTheGround() {
        Consumer<class_3222> sinking = p -> {
            // Water at the feet and above the head, off the ground, falling at 0.5 per tick: a
            // merling sinks only 0.2, to 69.8.
            p.method_23327(p.method_23317(), 70, p.method_23321());
            set(p, p.method_24515(), class_2246.field_10382);
            set(p, p.method_24515().method_10084(), class_2246.field_10382);
            p.method_24830(false);
            p.method_18800(0, -0.5, 0);
        };
        Predicate<class_3222> sentVelocity = p -> p.field_13987.getSentPackets().stream()
                .anyMatch(s -> s instanceof class_2743 v && v.getVelocity().field_1351 == -0.2);
        onlyHolder("merling", sinking, p -> Math.abs(p.method_23318() - 69.8) < 1e-9 && sentVelocity.test(p));
        class_3222 sneaking = join("merling"), standing = join("merling");
        sneaking.method_5660(true);
        sinking.accept(sneaking);
        host.tick(1);
        // Sneaking, the merling keeps the full fall of 0.5, to 69.5.
        assertEquals(69.5, sneaking.method_23318());
        set(standing, standing.method_24515(), class_2246.field_10382);
        standing.method_24830(true);
        standing.method_18800(0, -0.5, 0);
        host.tick(1);
        // Neither the sneaking merling nor the one on the ground was sent the slowed velocity.
        assertFalse(sentVelocity.test(sneaking) || sentVelocity.test(standing));
    }

    /** How far a tick's walk of one block east takes the player into a two-high wall just east of it. */
    private static double intoWall(class_3222 q) {
        class_2338 feet = q.method_24515();
        set(q, feet, class_2246.AIR);
        set(q, feet.method_10084(), class_2246.AIR);
        set(q, feet.method_10078(), class_2246.STONE);
        set(q, feet.method_10078().method_10084(), class_2246.STONE);
        double x = q.method_23317();
        q.movementInput = new class_243(1, 0, 0);
        host.tick(1);
        // Reset after the tick so the player does not keep walking into later ticks; the result is
        // 0 when the wall stops it and 1 when it passes through.
        q.movementInput = class_243.field_1353;
        return q.method_23317() - x;
    }

    @Test
    void aPhasingPlayerMovesThroughAWall() {
        class_3222 naga = join("naga"), p = join("wraith");
        host.key('G');
        host.tick(1);
        assertEquals(0, intoWall(naga), 1.0E-9);
        assertEquals(1, intoWall(p), 1.0E-9);
        class_3222 phantom = join("phantom");
        // For a phantom the first press turns passing through walls on and the second turns it off
        // again.
        host.key('G');
        host.tick(1);
        assertEquals(1, intoWall(phantom), 1.0E-9);
        host.key('G');
        host.tick(1);
        assertEquals(0, intoWall(phantom), 1.0E-9);
    }

    @Test
    void aCreeperPushingAFelineIsPushedAwayWhileTheFelineStaysPut() {
        for (String o : List.of("feline", "naga")) {
            class_3222 p = join(o);
            boolean fear = o.equals("feline");
            class_1308 creeper = mob(p, class_1299.CREEPER, 0.3);
            // The creeper starts 0.3 along x and 0.4 along z from the player; after its one
            // method_5773, a pushed creeper sits at exactly (0.6, 0.1, 0.8), while the feline's
            // velocity stays zero.
            creeper.method_23327(creeper.method_23317(), creeper.method_23318(), p.method_23321() + 0.4);
            creeper.method_5773();
            creeper.method_31472();
            class_243 moved = creeper.getPos().method_1020(p.getPos());
            assertEquals(fear, moved.method_1020(new class_243(0.6, 0.1, 0.8)).method_1033() < 1e-9, o);
            assertEquals(fear, p.method_18798().method_1033() == 0, o);
        }
    }

    @Test
    void cobwebsDoNotSlowAnArachnidButOtherBlocksStillDo() {
        class_3222 arachnid = join("arachnid"), naga = join("naga");
        assertEquals(0.1, movedIn(arachnid, class_2246.field_10343), 1e-9);
        assertTrue(movedIn(naga, class_2246.field_10343) < 0.1);
        double slowed = movedIn(naga, class_2246.SWEET_BERRY_BUSH);
        assertTrue(slowed < 0.1);
        // A sweet berry bush slows the arachnid as much as the naga: only cobwebs are exempt.
        assertEquals(slowed, movedIn(arachnid, class_2246.SWEET_BERRY_BUSH), 1e-9);
    }

    /** How far the second of two steps of 0.1 inside the block takes the player. */
    private static double movedIn(class_3222 p, class_2248 block) {
        set(p, p.method_24515(), block);
        // The first step puts the player into the block's slowdown; only the second is measured.
        p.method_5784(class_1313.field_6308, new class_243(0.1, 0, 0));
        double x = p.method_23317();
        p.method_5784(class_1313.field_6308, new class_243(0.1, 0, 0));
        set(p, p.method_24515(), class_2246.AIR);
        return p.method_23317() - x;
    }

    @Test
    void zombiesSkeletonsAndSpidersLeaveAWitherbornAloneUntilItHitsThem() {
        for (String o : List.of("witherborn", "naga")) {
            class_3222 p = join(o);
            for (var type : List.of(class_1299.ZOMBIE, class_1299.SKELETON, class_1299.SPIDER, class_1299.CREEPER)) {
                class_1308 m = mob(p, type, 3);
                host.tick(1);
                m.method_31472();
                // After a tick zombies, skeletons and spiders have no target with a witherborn
                // nearby, while creepers, and all four near a naga, target the player.
                assertEquals(o.equals("witherborn") && type != class_1299.CREEPER ? null : p, m.method_5968(), o + " " + type);
            }
        }
        class_3222 p = join("witherborn");
        class_1308 zombie = mob(p, class_1299.ZOMBIE, 3);
        host.tick(1);
        p.method_7324(zombie);
        assertSame(p, zombie.method_5968());
        zombie.method_5980(null);
        // Only the zombie's own field_6012 is advanced, so the 200-tick window is measured on that
        // counter: +100 still retargets, +200 does not.
        zombie.field_6012 += 100;
        host.tick(1);
        assertSame(p, zombie.method_5968(), "within 200 ticks of the hit");
        zombie.method_5980(null);
        zombie.field_6012 += 100;
        host.tick(1);
        assertNull(zombie.method_5968(), "200 ticks after the hit");
    }

    @Test
    void attacksHitHarderBurningOrGlidingAndSpinWebs() {
        // Burning, a blazeborn's hit deals 4 against 1; while fall flying an elytrian's deals 5.
        onlyHolder("blazeborn", p -> p.method_5639(5), p -> dealt(p) == 4);
        assertEquals(1, dealt(join("blazeborn")));
        onlyHolder("elytrian", p -> p.setFallFlying(true), p -> dealt(p) == 5);
        assertEquals(1, dealt(join("elytrian")));
        Predicate<class_3222> webs = p -> p.method_37908().method_8320(hit(p).method_24515()).method_27852(class_2246.field_10343);
        onlyHolder("arachnid", p -> {}, webs);
        class_3222 wet = join("arachnid");
        set(wet, wet.method_24515().method_10069(2, 0, 0), class_2246.field_10382);
        assertFalse(webs.test(wet));
    }

    @Test
    void aSeraphRefusesCakeWhileOthersEatASlice() {
        for (String o : List.of("seraph", "naga")) {
            class_3222 p = join(o);
            boolean refuses = o.equals("seraph");
            p.method_7344().method_7580(10);
            class_2338 pos = p.method_24515().method_10078();
            set(p, pos, class_2246.CAKE);
            // The cake is used directly with a hit result on its top face, so the test does not
            // depend on where the player looks.
            class_1269 result = p.method_37908().method_8320(pos).onUse(p.method_37908(), p, class_1268.field_5808,
                    new class_3965(class_2350.field_11036, pos, false));
            assertEquals(refuses ? class_1269.field_5814 : class_1269.field_5812, result, o);
            assertEquals(refuses ? 0 : 1, p.method_37908().method_8320(pos).getValue(), o);
            // A slice raises food from 10 to 12 for others, and the cake's value goes from 0 to 1;
            // a seraph's stays at 10 and 0.
            assertEquals(refuses ? 10 : 12, p.method_7344().method_7586(), o);
            assertEquals(refuses, lastMessage(p).equals("§7Cake is mortal frivolity — your body rejects it."), o);
        }
    }
}
