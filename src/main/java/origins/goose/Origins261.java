/*
 * Sets up the common side: networking and the command are registered at load, OriginRegistry is
 * filled when a server starts, and server events are hooked so that at the end of each server tick
 * every online player's origin powers tick, players without an origin get the selection screen on
 * join, and powers are re-applied after respawn. applyOrigin switches a player's origin in a fixed
 * order: remove old powers, store, apply, sync, then an optional move to the nether.
 */
package origins.goose;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Origins261 implements ModInitializer {
    public static final String MOD_ID = "maces-origins-1-20-1";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * Pairs MOD_ID with path, so id("origin") holds maces-origins-1-20-1 and origin.
     */
    public static class_2960 id(String path) {
        return new class_2960(MOD_ID, path);
    }

    @Override
    public void onInitialize() {
        LOGGER.info("Origins initializing...");

        // Register networking
        OriginsNetworking.registerPayloads();
        OriginsNetworking.registerServerReceivers();

        // Register command
        OriginCommand.register();

        // Initialize origin registry on server start
        ServerLifecycleEvents.SERVER_STARTING.register(server -> {
            // The isEmpty guard stops a second server start in the same process, or a registry
            // already filled by the client initializer, from registering the origins twice.
            if (OriginRegistry.getAllOrigins().isEmpty()) {
                OriginRegistry.register();
                LOGGER.info("Origins registered {} origins.", OriginRegistry.getAllOrigins().size());
            }
        });

        // Server tick
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            // Runs for every player in method_14571 each tick; players whose component holds no
            // origin are skipped.
            for (class_3222 player : server.method_3760().method_14571()) {
                OriginComponent comp = OriginsComponents.ORIGIN.get(player);
                Origin origin = comp.getOrigin();
                if (origin != null) {
                    for (Power power : origin.getPowers()) {
                        power.tick(player);
                    }
                }
            }
        });

        // Server join: open origin selection if no origin
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            class_3222 player = handler.method_32311();
            OriginComponent comp = OriginsComponents.ORIGIN.get(player);
            // Only players with no stored origin are prompted; a player whose component already
            // holds one is not.
            if (comp.getOrigin() == null) {
                OriginsNetworking.sendOpenSelection(player);
            }
        });

        // Reapply powers after respawn
        ServerPlayerEvents.AFTER_RESPAWN.register((oldPlayer, newPlayer, alive) -> {
            // The component is registered with ALWAYS_COPY, so newPlayer already carries the old
            // origin; only onApply is re-run, on the new player object, with no onRemove on
            // oldPlayer.
            OriginComponent comp = OriginsComponents.ORIGIN.get(newPlayer);
            Origin origin = comp.getOrigin();
            if (origin != null) {
                for (Power power : origin.getPowers()) {
                    power.onApply(newPlayer);
                }
            }
        });

        LOGGER.info("Origins initialized.");
    }

    /** Applies an origin to a player: sets component, applies powers, teleports if needed. */
    public static void applyOrigin(class_3222 player, Origin origin) {
        // origin must be non-null since its powers are iterated below; passing the current origin
        // again runs onRemove and then onApply on the same powers.
        OriginComponent comp = OriginsComponents.ORIGIN.get(player);

        // Remove old powers
        Origin oldOrigin = comp.getOrigin();
        // Old powers are removed while the component still holds the old origin, before setOrigin
        // replaces it.
        if (oldOrigin != null) {
            for (Power power : oldOrigin.getPowers()) {
                power.onRemove(player);
            }
        }

        // Set new origin
        comp.setOrigin(origin);

        // Apply new powers
        for (Power power : origin.getPowers()) {
            power.onApply(player);
        }

        // Sync
        OriginsComponents.ORIGIN.sync(player);

        // Handle nether spawn trait
        if (PlayerOrigin.hasTrait(player, SimpleTraitPower.TraitType.NETHER_SPAWN)) {
            // This runs only after the new origin is stored, applied and synced.
            teleportToNether(player);
        }

        LOGGER.info("Applied origin {} to {}", origin.getName(), player.method_5477().getString());
    }

    /**
     * Places the player at findNetherSpawn's spot with 0.5 added to x and z to centre on the
     * block, passing the player's current method_36454 and method_36455 values unchanged.
     */
    private static void teleportToNether(class_3222 player) {
        class_3218 currentWorld = (class_3218) player.method_37908();
        MinecraftServer server = currentWorld.method_8503();
        class_3218 nether = server.method_3847(class_1937.field_25180);
        // With no such world the player is left where they are.
        if (nether == null) return;

        // Find a safe Y in the nether
        class_2338 spawnPos = findNetherSpawn(nether);

        player.method_14251(nether,
                spawnPos.method_10263() + 0.5,
                spawnPos.method_10264(),
                spawnPos.method_10260() + 0.5,
                player.method_36454(),
                player.method_36455());
    }

    /**
     * Scans only the column x=0, z=0 for y from 32 to 99: a match at y=40 (block at 40 passes
     * method_26225, blocks at 41 and 42 pass method_26215) returns (0, 41, 0).
     */
    private static class_2338 findNetherSpawn(class_3218 nether) {
        // Search near origin for a safe spot
        class_2338.class_2339 pos = new class_2338.class_2339(0, 64, 0);
        for (int y = 32; y < 100; y++) {
            pos.method_33098(y);
            if (nether.method_8320(pos).method_26225() &&
                    nether.method_8320(pos.method_10086(1)).method_26215() &&
                    nether.method_8320(pos.method_10086(2)).method_26215()) {
                return pos.method_10086(1).method_10062();
            }
        }
        // Fallback: break the blocks at y=64 to clear room for the player
        class_2338 fallback = new class_2338(0, 64, 0);
        // Calls method_22352 with false on y=64, 65 and 66, then places the player at y=64 without
        // checking the block beneath.
        for (int dy = 0; dy < 3; dy++) {
            nether.method_22352(fallback.method_10086(dy), false);
        }
        return fallback;
    }
}
