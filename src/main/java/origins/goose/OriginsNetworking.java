/*
 * Defines the packet channel ids for this mod and the server side of its client/server traffic.
 * The send helpers build a fresh buffer and send it to one player. registerServerReceivers
 * installs handlers for choosing an origin, using a power and the admin command channel. Each
 * handler reads its string on the network thread and defers all game changes to server.execute.
 * Admin commands are colon-separated strings routed by handleMaceMetaCommand to one handler per
 * verb, and any exception a handler throws becomes an error message to the player. gameruleStates
 * is the only state shared between calls.
 */
package origins.goose;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1324;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_1890;
import net.minecraft.class_1934;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5134;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

public class OriginsNetworking {

    public static final class_2960 OPEN_SELECTION_ID = Origins261.id("open_selection");
    public static final class_2960 CHOOSE_ORIGIN_ID = Origins261.id("choose_origin");
    public static final class_2960 USE_POWER_ID = Origins261.id("use_power");
    public static final class_2960 MACEMETA_ID = Origins261.id("macemeta");
    public static final class_2960 COOLDOWN_SYNC_ID = Origins261.id("cooldown_sync");
    public static final class_2960 PHASE_STATE_ID = Origins261.id("phase_state");

    /**
     * Remembers the last value this class set for each gamerule name. A name never set here reads
     * as true, so the first toggle sends false. The map is static and private, so it spans every
     * player and world, and only handleGamerule reads or writes it.
     */
    private static final Map<String, Boolean> gameruleStates = new HashMap<>();

    /**
     * Empty. The identifiers above are passed straight to the send and register calls in this
     * class.
     */
    public static void registerPayloads() {
    }

    /**
     * Returns a new buffer holding only s, written with a 32767 limit. That limit matches the one
     * the receivers below read strings back with.
     */
    public static class_2540 bufWithString(String s) {
        class_2540 buf = PacketByteBufs.create();
        buf.method_10788(s, 32767);
        return buf;
    }

    public static void sendOpenSelection(class_3222 player) {
        ServerPlayNetworking.send(player, OPEN_SELECTION_ID, bufWithString("open"));
    }

    /** Server → player: start a cooldown overlay for {@code label}. durationMs &lt;= 0 = no-op. */
    public static void sendCooldownSync(class_3222 player, String label, long durationMs) {
        // A zero or negative duration sends nothing, so callers may pass raw remaining times
        // without checking them.
        if (durationMs <= 0L) return;
        class_2540 buf = PacketByteBufs.create();
        // The label is capped at 64 and followed by the long duration, so the client must read the
        // string and then the long, in that order.
        buf.method_10788(label, 64);
        buf.method_10791(durationMs);
        ServerPlayNetworking.send(player, COOLDOWN_SYNC_ID, buf);
    }

    /** Server → player: phasing mode just toggled. */
    public static void sendPhaseState(class_3222 player, boolean phasing) {
        class_2540 buf = PacketByteBufs.create();
        // The payload is a single boolean, the new phasing state.
        buf.writeBoolean(phasing);
        ServerPlayNetworking.send(player, PHASE_STATE_ID, buf);
    }


    public static void registerServerReceivers() {
        // choose origin
        ServerPlayNetworking.registerGlobalReceiver(CHOOSE_ORIGIN_ID, (server, player, handler, buf, sender) -> {
            // The string is read on the network thread, before the handler returns. Everything
            // that touches the player, the registry or the world then runs inside server.execute
            // on the server thread.
            String originIdStr = buf.method_10800(32767);
            server.execute(() -> {
                // An unparsable id gives null and the request is dropped without a reply. An id
                // with no registered origin is dropped the same way.
                class_2960 originId = class_2960.method_12829(originIdStr);
                if (originId == null) return;
                Origin origin = OriginRegistry.getOrigin(originId);
                if (origin == null) return;
                // The hidden admin origin is for operators only (the level /origin asks for).
                if (origin.getId().equals(Origins261.id("macemeta")) && !player.method_5687(2)) return;
                Origins261.applyOrigin(player, origin);
            });
        });

        // use power
        ServerPlayNetworking.registerGlobalReceiver(USE_POWER_ID, (server, player, handler, buf, sender) -> {
            String powerId = buf.method_10800(32767);
            server.execute(() -> {
                Origin origin = PlayerOrigin.getOrigin(player);
                if (origin == null) return;
                for (Power power : origin.getPowers()) {
                    // The client may name a power either by its Java simple class name or by its
                    // full id string. The first match in the origin's power list wins, so of two
                    // powers with the same class only the first is ever used.
                    if (power.getClass().getSimpleName().equals(powerId) || power.getId().toString().equals(powerId)) {
                        power.use(player);
                        return;
                    }
                }
            });
        });

        // macemeta commands
        ServerPlayNetworking.registerGlobalReceiver(MACEMETA_ID, (server, player, handler, buf, sender) -> {
            String command = buf.method_10800(32767);
            server.execute(() -> {
                // auth check (macemeta origin only)
                Origin origin = PlayerOrigin.getOrigin(player);
                // Authorization rests only on the player's current origin. The choose-origin
                // receiver above limits picking that origin to players who pass method_5687(2).
                boolean isMaceMeta = origin != null && origin.getId().equals(Origins261.id("macemeta"));
                if (!isMaceMeta) {
                    player.method_7353(class_2561.method_43470("Unauthorized - select MaceMeta origin first."), true);
                    return;
                }
                handleMaceMetaCommand(player, command);
            });
        });
    }

    private static void handleMaceMetaCommand(class_3222 player, String command) {
        try {
            // A command looks like verb:arg:arg. For example, give:minecraft:diamond:5 splits into
            // [give, minecraft, diamond, 5], so a namespaced id always takes two parts. A verb not
            // listed falls through and does nothing.
            String[] parts = command.split(":");
            switch (parts[0]) {
                case "give" -> handleGive(player, parts);
                case "enchant" -> handleEnchant(player, parts);
                case "gamemode" -> handleGamemode(player, parts);
                case "origin" -> handleOrigin(player, parts);
                case "effect" -> handleEffect(player, parts);
                case "cleareffects" -> {
                    player.method_6012();
                    player.method_7353(class_2561.method_43470("Cleared all effects."), true);
                }
                case "attribute" -> handleAttribute(player, parts);
                case "gamerule" -> handleGamerule(player, parts);
            }
        } catch (Exception e) {
            // Missing parts (array index errors) and malformed numbers (NumberFormatException)
            // both land here and are reported as "Error: " plus the exception message.
            player.method_7353(class_2561.method_43470("Error: " + e.getMessage()), true);
        }
    }

    private static void handleGive(class_3222 player, String[] parts) {
        // parts[1] and parts[2] are rejoined with a colon because the split also broke apart the
        // id's own namespace separator.
        String itemId = parts[1] + ":" + parts[2];
        int count = parts.length > 3 ? Integer.parseInt(parts[3]) : 1;
        class_2960 id = class_2960.method_12829(itemId);
        if (id == null) return;
        class_1792 item = class_7923.field_41178.method_10223(id);
        // The stack size is capped at 64. For example, give:minecraft:stone:100 builds a stack of
        // 64.
        class_1799 stack = new class_1799(item, Math.min(count, 64));
        player.method_31548().method_7398(stack);
        player.method_7353(class_2561.method_43470("Gave " + count + "x " + id.method_12832()), true);
    }

    private static void handleEnchant(class_3222 player, String[] parts) {
        String enchId = parts[1] + ":" + parts[2];
        int level = parts.length > 3 ? Integer.parseInt(parts[3]) : 1;
        class_2960 id = class_2960.method_12829(enchId);
        if (id == null) return;
        class_1799 held = player.method_6047();
        if (held.method_7960()) {
            player.method_7353(class_2561.method_43470("Hold an item first!"), true);
            return;
        }
        class_1887 ench = class_7923.field_41176.method_10223(id);
        if (ench == null) {
            player.method_7353(class_2561.method_43470("Enchantment not found: " + enchId), true);
            return;
        }
        // The item's current enchantments are copied into a mutable map, the chosen one is added
        // or replaced at the given level, and the whole map is written back, so the other
        // enchantments are kept.
        Map<class_1887, Integer> map = new HashMap<>(class_1890.method_8222(held));
        map.put(ench, level);
        class_1890.method_8214(map, held);
        player.method_7353(class_2561.method_43470("Applied " + id.method_12832() + " " + level), true);
    }

    private static void handleGamemode(class_3222 player, String[] parts) {
        // Only creative, adventure and spectator are matched. Any other word, including a typo,
        // selects field_9215.
        class_1934 mode = switch (parts[1]) {
            case "creative" -> class_1934.field_9220;
            case "adventure" -> class_1934.field_9216;
            case "spectator" -> class_1934.field_9219;
            default -> class_1934.field_9215;
        };
        player.method_7336(mode);
        player.method_7353(class_2561.method_43470("Gamemode: " + parts[1]), true);
    }

    private static void handleOrigin(class_3222 player, String[] parts) {
        String originId = parts[1] + ":" + parts[2];
        class_2960 id = class_2960.method_12829(originId);
        if (id == null) return;
        Origin origin = OriginRegistry.getOrigin(id);
        if (origin == null) {
            player.method_7353(class_2561.method_43470("Origin not found: " + originId), true);
            return;
        }
        // Unlike the choose-origin receiver, no permission level is checked here, because the
        // caller has already passed the macemeta origin check.
        Origins261.applyOrigin(player, origin);
        player.method_7353(class_2561.method_43470("Origin changed to: " + origin.getName()), true);
    }

    private static void handleEffect(class_3222 player, String[] parts) {
        String effectId = parts[1] + ":" + parts[2];
        // The duration is in ticks and defaults to 600. The message divides by 20, so 600 is
        // reported as 30s.
        int duration = parts.length > 3 ? Integer.parseInt(parts[3]) : 600;
        // The amplifier is zero-based and the message adds 1, so amplifier 1 is reported as level
        // 2.
        int amplifier = parts.length > 4 ? Integer.parseInt(parts[4]) : 0;
        class_2960 id = class_2960.method_12829(effectId);
        if (id == null) return;
        class_1291 effect = class_7923.field_41174.method_10223(id);
        if (effect == null) {
            player.method_7353(class_2561.method_43470("Effect not found: " + effectId), true);
            return;
        }
        player.method_6092(new class_1293(effect, duration, amplifier, false, true, true));
        player.method_7353(class_2561.method_43470("Applied " + id.method_12832() + " " + (amplifier + 1) + " for " + (duration / 20) + "s"), true);
    }

    private static void handleAttribute(class_3222 player, String[] parts) {
        String attrName = parts[1];
        double value = Double.parseDouble(parts[2]);
        // Only this fixed set of names is accepted. Any other name gets the not-supported message
        // and changes nothing.
        class_1320 attr = switch (attrName) {
            case "max_health" -> class_5134.field_23716;
            case "movement_speed" -> class_5134.field_23719;
            case "attack_damage" -> class_5134.field_23721;
            case "armor" -> class_5134.field_23724;
            case "armor_toughness" -> class_5134.field_23725;
            case "knockback_resistance" -> class_5134.field_23718;
            case "attack_speed" -> class_5134.field_23723;
            case "luck" -> class_5134.field_23726;
            default -> null;
        };
        if (attr == null) {
            player.method_7353(class_2561.method_43470("Attribute not supported in 1.20.1: " + attrName), true);
            return;
        }
        class_1324 instance = player.method_5996(attr);
        if (instance == null) return;
        // A name-based UUID per attribute gives the modifier a stable identity. Removing it first
        // and then re-adding it replaces the earlier value instead of stacking a second one. A
        // value of 0 only clears it.
        UUID modUuid = uuidFor("macemeta_" + attrName);
        instance.method_6200(modUuid);
        if (value != 0) {
            instance.method_26837(new class_1322(modUuid, "macemeta_" + attrName, value, class_1322.class_1323.field_6328));
        }
        player.method_7353(class_2561.method_43470("Set " + attrName + " modifier to " + value), true);
        if (attrName.equals("max_health")) {
            player.method_6033(player.method_6063());
        }
    }

    private static void handleGamerule(class_3222 player, String[] parts) {
        String ruleName = parts[1];
        // Empty names and names containing whitespace are rejected before being spliced into a
        // command string, where a space would add extra arguments.
        if (ruleName.isEmpty() || ruleName.chars().anyMatch(Character::isWhitespace)) {
            player.method_7353(class_2561.method_43470("Failed: " + ruleName), true);
            return;
        }
        class_3218 world = (class_3218) player.method_37908();
        MinecraftServer server = world.method_8503();

        // The toggle flips this class's cached value, not the value the world currently holds. An
        // unseen rule is assumed true, so its first use sets it to false and its second sets it to
        // true.
        boolean current = gameruleStates.getOrDefault(ruleName, true);
        boolean newVal = !current;
        try {
            String cmd = "gamerule " + ruleName + " " + newVal;
            // The command runs through the server's dispatcher with the server's own command
            // source. The cache is updated only if execute returns without throwing
            // CommandSyntaxException.
            server.method_3734().method_9235().execute(cmd, server.method_3739());
            gameruleStates.put(ruleName, newVal);
            player.method_7353(class_2561.method_43470("Set " + ruleName + " = " + newVal), true);
        } catch (CommandSyntaxException e) {
            player.method_7353(class_2561.method_43470("Failed: " + ruleName), true);
        }
    }

    /**
     * Builds a deterministic name-based (version 3) UUID from a fixed prefix plus the key, so the
     * same key yields the same UUID across restarts. handleAttribute relies on this to find and
     * remove its earlier modifier.
     */
    public static UUID uuidFor(String key) {
        return UUID.nameUUIDFromBytes(("maces-origins:" + key).getBytes(StandardCharsets.UTF_8));
    }
}
