// Stand-in for Minecraft's MinecraftServer; not the game's code.
package net.minecraft.server;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2246;
import net.minecraft.class_3218;
import net.minecraft.class_3324;
import net.minecraft.class_5321;
import net.minecraft.class_7157;

/** The game server: an overworld (ground up to y 63) and a nether (ground up to y 39), players, commands and game rules. */
public class MinecraftServer {
    private final Map<class_5321<class_1937>, class_3218> worlds = new LinkedHashMap<>();
    private final class_3324 playerManager = new class_3324(this);
    private final class_2170 commandManager = new class_2170(class_2170.class_5364.INTEGRATED);
    /** The 1.20.1 game rules that the mod names, with the game's defaults. */
    public static final Map<String, Boolean> GAME_RULE_DEFAULTS = new LinkedHashMap<>();
    static {
        for (String rule : List.of("keepInventory", "doDaylightCycle", "doWeatherCycle", "doMobSpawning", "mobGriefing",
                "doFireTick", "naturalRegeneration", "doInsomnia", "doImmediateRespawn", "showDeathMessages",
                "announceAdvancements", "doTileDrops", "doEntityDrops", "doMobLoot", "doPatrolSpawning", "doTraderSpawning",
                "doWardenSpawning", "drowningDamage", "fallDamage", "fireDamage", "freezeDamage")) {
            GAME_RULE_DEFAULTS.put(rule, !rule.equals("keepInventory") && !rule.equals("doImmediateRespawn"));
        }
    }
    /**
     * Rules here are plain booleans by name: an unknown name gives null, and the game's integer
     * rules are absent.
     */
    private final Map<String, Boolean> gameRules = new HashMap<>(GAME_RULE_DEFAULTS);
    private final class_2168 console = new class_2168(this, null, 4);

    public MinecraftServer() {
        // Only an overworld and a nether exist, so method_3847 gives null for the end, which the
        // game has.
        worlds.put(class_1937.field_25179, new class_3218(this, class_1937.field_25179, class_2246.STONE, 63, false));
        worlds.put(class_1937.field_25180, new class_3218(this, class_1937.field_25180, class_2246.NETHERRACK, 39, true));
    }

    /** Lets every mod register its commands, then fires SERVER_STARTING. */
    public void start() {
        CommandRegistrationCallback.EVENT.invoker().register(commandManager.method_9235(), new class_7157(), class_2170.class_5364.INTEGRATED);
        ServerLifecycleEvents.SERVER_STARTING.invoker().onServerStarting(this);
    }

    /** One server tick: every world ticks its entities, then END_SERVER_TICK fires. */
    public void tick() {
        // Only END_SERVER_TICK fires; Fabric also fires START_SERVER_TICK before the worlds tick.
        for (class_3218 world : worlds.values()) world.tick();
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }

    public class_3218 method_3847(class_5321<class_1937> key) { return worlds.get(key); }

    public class_3218 method_30002() { return worlds.get(class_1937.field_25179); }

    public class_3324 method_3760() { return playerManager; }

    public class_2170 method_3734() { return commandManager; }

    public class_2168 method_3739() { return console; }

    public Map<String, Boolean> getGameRules() { return gameRules; }

    /** Runs the task now: everything here runs on the one server thread. */
    public void execute(Runnable task) { task.run(); }
}
