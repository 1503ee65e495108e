/*
 * Checks the server side of origins: the /origin set and reset commands, their permission level
 * and suggestions, and the packets for choosing an origin, using a power and running MaceMeta
 * commands. It also checks that origin state lasts through join, rejoin and respawn. Each test
 * joins a player through the shared host and acts through commands or client packets. It then
 * reads the result from the origin component, the player's attributes, inventory and world, the
 * open client screen, and the newest chat message. The origin helper reads the component on either
 * the server or the client player, so one check covers both sides.
 */
package origins.goose;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.mojang.brigadier.CommandDispatcher;
import net.fabricmc.loader.impl.launch.Host;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1707;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1890;
import net.minecraft.class_1934;
import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5134;
import net.minecraft.class_7923;
import org.junit.jupiter.api.Test;

class ServerJobsTest {
    private final Host host = Host.get();

    private static String origin(class_1657 player) {
        Origin origin = OriginsComponents.ORIGIN.get(player).getOrigin();
        // Returns null when no origin is chosen, and otherwise only the path of the id, without
        // its namespace.
        return origin == null ? null : origin.getId().method_12832();
    }

    private static String lastMessage(class_3222 player) {
        return player.getMessages().get(player.getMessages().size() - 1).text().getString();
    }

    @Test
    void setAppliesByFullIdOrBareNameAndAnswersBadIds() {
        class_3222 p = host.join("Setter");
        host.command("/origin set Setter maces-origins-1-20-1:arachnid");
        // Arachnid gives 14 and feline gives 16, so this value shows which origin took effect.
        assertEquals(14f, p.method_6063());
        assertEquals("Set Setter's origin to Arachnid", lastMessage(p));
        host.command("/origin set Setter feline");
        assertEquals(16f, p.method_6063());
        // The client player's copy also reports feline, so the change reached the client.
        assertEquals("feline", origin(host.client.field_1724));
        host.command("/origin set Setter Not:Valid");
        // A string that is not a valid id and a valid id with no origin get different replies. The
        // unknown bare name is reported under the minecraft namespace, and feline stays in place.
        assertEquals("Invalid ID: Not:Valid", lastMessage(p));
        host.command("/origin set Setter dragon");
        assertEquals("Unknown origin: minecraft:dragon", lastMessage(p));
        assertEquals("feline", origin(p));
    }

    @Test
    void blazebornIsMovedAboveTheNethersFirstSolidBlockOrToAClearedY64() {
        class_3222 p = host.join("Blaze");
        class_3218 nether = host.server.method_3847(class_1937.field_25180);
        host.command("/origin set Blaze blazeborn");
        // With nothing placed in the column at 0, 0, the player lands at 0.5, 40, 0.5.
        assertEquals(nether, p.method_37908());
        assertEquals(List.of(0.5, 40.0, 0.5), List.of(p.method_23317(), p.method_23318(), p.method_23321()));

        // Netherrack fills y 32 to 101. The second set puts the player at 64 and clears y 64 to
        // 66, leaving y 67 solid.
        for (int y = 32; y < 102; y++) nether.method_8501(new class_2338(0, y, 0), class_2246.NETHERRACK.method_9564());
        host.command("/origin set Blaze blazeborn");
        assertEquals(64.0, p.method_23318());
        for (int y = 64; y < 67; y++) assertTrue(nether.method_8320(new class_2338(0, y, 0)).method_26215());
        assertFalse(nether.method_8320(new class_2338(0, 67, 0)).method_26215());
    }

    @Test
    void resetRemovesThePowersClearsTheOriginAndReopensTheSelection() {
        class_3222 p = host.join("Resetter");
        host.command("/origin set Resetter elytrian");
        // The screen is closed first, so any screen seen after reset must have been opened by the
        // reset.
        host.client.method_1507(null);
        host.command("/origin reset Resetter");
        assertTrue(p.method_6118(class_1304.field_6174).method_7960());
        assertNull(origin(p));
        assertNull(origin(host.client.field_1724));
        assertInstanceOf(OriginSelectionScreen.class, host.client.field_1755);
        assertEquals("Reset Resetter's origin", lastMessage(p));
    }

    @Test
    void originNeedsPermissionLevelTwo() {
        host.join("Op");
        // Guest is created and placed through the player manager instead of host.join, so it lacks
        // the level the commands need.
        class_3222 guest = host.server.method_3760().createPlayer("Guest");
        host.server.method_3760().method_14570(guest);
        for (String line : List.of("/origin list", "/origin set Guest feline", "/origin reset Guest")) {
            // Each command returns 0 for a source without permission and changes nothing.
            assertEquals(0, host.server.method_3734().executeWithPrefix(class_2168.of(guest), line));
        }
        assertNull(origin(guest));
        // The same set, run through host.command, returns 1 and applies feline.
        assertEquals(1, host.command("/origin set Guest feline"));
        assertEquals("feline", origin(guest));
    }

    @Test
    void setSuggestsEveryOriginsFullId() {
        host.join("Suggested");
        CommandDispatcher<class_2168> dispatcher = host.server.method_3734().method_9235();
        // Suggestions are asked for right after the space that follows the player name, so every
        // text offered is an origin id.
        List<String> offered = dispatcher.getCompletionSuggestions(dispatcher.parse("origin set Suggested ", class_2168.of(host.player)))
                .join().getList().stream().map(s -> s.getText()).sorted().toList();
        assertEquals(OriginRegistry.getAllOrigins().stream().map(o -> o.getId().toString()).sorted().toList(), offered);
        // The count of 16 matches the origins that /origin list returns.
        assertEquals(16, offered.size());
    }

    @Test
    void onlyAPlayerWithoutAnOriginGetsTheSelectionOnJoin() {
        host.join("Newcomer");
        assertInstanceOf(OriginSelectionScreen.class, host.client.field_1755);
        host.command("/origin set Newcomer avian");
        // After a rejoin, a player who already has an origin gets no selection screen.
        host.rejoin();
        assertNull(host.client.field_1755);
    }

    @Test
    void choosePacketAppliesOnlyAKnownOrigin() {
        class_3222 p = host.join("Chooser");
        Origins261Client.sendChooseOrigin("maces-origins-1-20-1:naga");
        assertEquals("naga", origin(p));
        // A malformed id and an unknown id are both ignored, so naga stays.
        Origins261Client.sendChooseOrigin("Bad Id");
        Origins261Client.sendChooseOrigin("maces-origins-1-20-1:nothing");
        assertEquals("naga", origin(p));
    }

    @Test
    void usePowerPacketRunsThePowerNamedByClassOrId() {
        class_3222 p = host.join("User");
        // Without an origin, naming a power class opens nothing.
        Origins261Client.sendUsePower("ExtraInventoryPower");
        assertNull(p.field_7512);
        host.command("/origin set User shulk");
        Origins261Client.sendUsePower("ExtraInventoryPower");
        assertInstanceOf(class_1707.class, p.field_7512);
        // The container is closed, so the next check can only pass if the id form opens a new one.
        p.method_7346();
        Origins261Client.sendUsePower("maces-origins-1-20-1:shulk/hoarder");
        assertInstanceOf(class_1707.class, p.field_7512);
    }

    @Test
    void respawnCopiesTheOriginAndAppliesItsPowersAgain() {
        host.join("Phoenix");
        host.command("/origin set Phoenix elytrian");
        host.respawn();
        assertEquals("elytrian", origin(host.player));
        // After respawn, host.player is the new player, and the elytrian chest item has been given
        // again.
        assertEquals(class_1802.field_8833, host.player.method_6118(class_1304.field_6174).method_7909());
        host.command("/origin set Phoenix shulk");
        host.respawn();
        // The shulk value of 8.0 is read on the respawned player, which shows the powers were
        // applied again and not just the id copied.
        assertEquals(8.0, host.player.method_5996(class_5134.field_23724).method_6194());
    }

    @Test
    void leavingAndJoiningAgainKeepsOriginPhantomStateAndStash() {
        class_3222 left = host.join("Returner");
        host.command("/origin set Returner blazeborn");
        // Blazeborn moves the player to the Nether, and the rejoin check expects the player to
        // still be there after the switch to arachnid.
        host.command("/origin set Returner arachnid");
        left.method_6033(9);
        left.method_7344().method_7580(7);
        left.method_31548().method_5447(3, new class_1799(class_1802.field_8153, 2));
        left.method_6092(new class_1293(class_1294.field_5904, 300));
        host.rejoin();
        class_3222 p = host.player;
        // Every value read after the rejoin must match what was set before it: the world, maximum
        // 14, health 9, food 7, slot 3 and an effect lasting 300 ticks.
        assertEquals(List.of(host.server.method_3847(class_1937.field_25180), 14f, 9f, 7, "2 feather", 300),
                List.of(p.method_37908(), p.method_6063(), p.method_6032(), p.method_7344().method_7586(),
                        p.method_31548().method_5438(3).toString(), p.method_6112(class_1294.field_5904).method_5584()));

        host.command("/origin set Returner phantom");
        OriginComponent comp = OriginsComponents.ORIGIN.get(host.player);
        // The phantom flag and all nine stash slots, holding counts 1 to 9, must survive a rejoin.
        comp.setPhantomized(true);
        for (int i = 0; i < 9; i++) comp.setExtraSlot(i, new class_1799(class_1802.field_8153, i + 1));
        host.rejoin();
        OriginComponent back = OriginsComponents.ORIGIN.get(host.player);
        assertEquals("phantom", back.getOrigin().getId().method_12832());
        assertTrue(back.isPhantomized());
        for (int i = 0; i < 9; i++) assertEquals(i + 1, back.getExtraInventory().get(i).method_7947());
        assertEquals("phantom", origin(host.client.field_1724));
    }

    @Test
    void maceMetaCommandsNeedTheOriginAndDoWhatTheySay() {
        class_3222 p = host.join("Overseer");
        // Once operator status is removed, the macemeta choice packet is refused and the MaceMeta
        // commands answer that the player is unauthorized.
        host.server.method_3760().removeFromOperators("Overseer");
        Origins261Client.sendChooseOrigin("maces-origins-1-20-1:macemeta");
        assertNull(origin(p));
        Origins261Client.sendMaceMetaCommand("give:minecraft:feather:5");
        assertEquals("Unauthorized - select MaceMeta origin first.", lastMessage(p));
        assertEquals(0, p.method_31548().count(class_1802.field_8153));
        host.server.method_3760().addToOperators("Overseer");
        // Restoring operator status and setting the origin by command unlocks the commands.
        host.command("/origin set Overseer macemeta");

        // Asking for 100 feathers leaves 64 in the inventory.
        Origins261Client.sendMaceMetaCommand("give:minecraft:feather:100");
        assertEquals(64, p.method_31548().count(class_1802.field_8153));
        // Slot 8 is selected and empty, so enchanting fails; slot 0 holds the feathers and takes
        // sharpness 5.
        p.method_31548().field_7545 = 8;
        Origins261Client.sendMaceMetaCommand("enchant:minecraft:sharpness:5");
        assertEquals("Hold an item first!", lastMessage(p));
        p.method_31548().field_7545 = 0;
        Origins261Client.sendMaceMetaCommand("enchant:minecraft:sharpness:5");
        assertEquals(5, class_1890.method_8222(p.method_6047()).get(class_7923.field_41176.method_10223(new class_2960("sharpness"))));
        Origins261Client.sendMaceMetaCommand("enchant:minecraft:luck_of_the_sea:1");
        assertEquals("Enchantment not found: minecraft:luck_of_the_sea", lastMessage(p));

        for (String mode : List.of("creative", "adventure", "spectator", "survival")) {
            // Each mode answers with its own name, and the last one, survival, is the mode checked
            // after the loop.
            Origins261Client.sendMaceMetaCommand("gamemode:" + mode);
            assertEquals("Gamemode: " + mode, lastMessage(p));
        }
        assertEquals(class_1934.field_9215, p.getGameMode());

        // A bare effect id gives 600 ticks at amplifier 0.
        Origins261Client.sendMaceMetaCommand("effect:minecraft:speed");
        assertEquals(600, p.method_6112(net.minecraft.class_1294.field_5904).method_5584());
        assertEquals(0, p.method_6112(net.minecraft.class_1294.field_5904).method_5578());
        Origins261Client.sendMaceMetaCommand("effect:minecraft:flying");
        assertEquals("Effect not found: minecraft:flying", lastMessage(p));
        Origins261Client.sendMaceMetaCommand("cleareffects");
        assertTrue(p.method_6026().isEmpty());

        // Adding 10 to max_health also raises health to 30, which is 20 + 10. A value of 0 brings
        // the maximum back to 20.
        Origins261Client.sendMaceMetaCommand("attribute:max_health:10");
        assertEquals(30f, p.method_6032());
        Origins261Client.sendMaceMetaCommand("attribute:max_health:0");
        assertEquals(20f, p.method_6063());
        Origins261Client.sendMaceMetaCommand("attribute:flying_speed:1");
        assertEquals("Attribute not supported in 1.20.1: flying_speed", lastMessage(p));

        // Each call flips the rule, to false and then back to true. A name with a space in it
        // fails.
        Origins261Client.sendMaceMetaCommand("gamerule:doInsomnia");
        assertEquals(false, host.server.getGameRules().get("doInsomnia"));
        Origins261Client.sendMaceMetaCommand("gamerule:doInsomnia");
        assertEquals(true, host.server.getGameRules().get("doInsomnia"));
        Origins261Client.sendMaceMetaCommand("gamerule:do insomnia");
        assertEquals("Failed: do insomnia", lastMessage(p));
        // A command with its arguments missing answers with an Error prefix.
        Origins261Client.sendMaceMetaCommand("give");
        assertTrue(lastMessage(p).startsWith("Error: "));

        // The origin command applies another origin, and an unknown id is reported in full,
        // namespace included.
        Origins261Client.sendMaceMetaCommand("origin:maces-origins-1-20-1:avian");
        assertEquals("avian", origin(p));
        host.command("/origin set Overseer macemeta");
        Origins261Client.sendMaceMetaCommand("origin:maces-origins-1-20-1:dragon");
        assertEquals("Origin not found: maces-origins-1-20-1:dragon", lastMessage(p));
    }
}
