/*
 * Registers an operator-only `/origin` command tree with the server's command dispatcher, offering
 * `set`, `reset` and `list` subcommands. `register` hooks the callback, and `build` assembles the
 * whole tree each time that callback fires. `set` resolves an origin from typed text and hands it
 * to `Origins261.applyOrigin`. `reset` runs each old power's `onRemove`, clears and syncs the
 * player's origin component, then asks the client to open the selection screen again. `list`
 * prints every registered origin with its ID and impact. Each branch returns 1 on success and 0
 * when it reports an error.
 */
package origins.goose;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.suggestion.SuggestionProvider;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2186;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

public class OriginCommand {
    
    public static void register() {
        // The dispatcher, registry access and environment arrive together, and only the dispatcher
        // is used to build the tree.
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            build(dispatcher);
        });
    }

    private static void build(CommandDispatcher<class_2168> dispatcher) {

        // Suggestions for registered origin IDs
        SuggestionProvider<class_2168> originSuggestions = (ctx, builder) -> {
            // Suggestions are rebuilt from the registry on every request, so origins registered
            // later still show up, each as its full namespaced ID.
            for (Origin origin : OriginRegistry.getAllOrigins()) {
                builder.suggest(origin.getId().toString());
            }
            return builder.buildFuture();
        };

        // The permission check sits on the root literal, so every subcommand below it needs level
        // 2.
        dispatcher.register(class_2170.method_9247("origin")
                .requires(source -> source.method_9259(2))
                
                // SET command: /origin set <player> <origin_id>
                .then(class_2170.method_9247("set")
                        .then(class_2170.method_9244("player", class_2186.method_9305())
                                .then(class_2170.method_9244("origin", StringArgumentType.greedyString())
                                        .suggests(originSuggestions)
                                        .executes(ctx -> {
                                            class_3222 target = class_2186.method_9315(ctx, "player");
                                            String originStr = StringArgumentType.getString(ctx, "origin");
                                            // Use tryParse (safe) to avoid an exception on bad input
                                            class_2960 originId = class_2960.method_12829(originStr);
                                            // Text that cannot form an ID at all is rejected here,
                                            // before any registry lookup.
                                            if (originId == null) {
                                                ctx.getSource().method_9213(class_2561.method_43470("Invalid ID: " + originStr));
                                                return 0;
                                            }

                                            Origin origin = OriginRegistry.getOrigin(originId);
                                            // A bare name such as `feline` parses under the
                                            // default namespace, so when that lookup fails and the
                                            // user typed no colon, it is retried under
                                            // `Origins261.MOD_ID`. Text that already names a
                                            // namespace gets no second try.
                                            if (origin == null && !originStr.contains(":")) {
                                                origin = OriginRegistry.getOrigin(
                                                        new class_2960(Origins261.MOD_ID, originStr));
                                            }
                                            if (origin == null) {
                                                ctx.getSource().method_9213(class_2561.method_43470("Unknown origin: " + originId));
                                                return 0;
                                            }

                                            // `applyOrigin` is given the resolved origin and is
                                            // left to do whatever switching origins takes.
                                            Origins261.applyOrigin(target, origin);

                                            String finalOriginName = origin.getName(); // Local variable for lambda
                                            ctx.getSource().method_9226(() -> 
                                                class_2561.method_43470("Set " + target.method_5477().getString() + "'s origin to " + finalOriginName), true);
                                            return 1;
                                        }))))
                
                // RESET command: /origin reset <player>
                .then(class_2170.method_9247("reset")
                        .then(class_2170.method_9244("player", class_2186.method_9305())
                                .executes(ctx -> {
                                    class_3222 player = class_2186.method_9315(ctx, "player");
                                    
                                    var originComp = OriginsComponents.ORIGIN.get(player);
                                    
                                    // Let the old origin's powers clean up after themselves
                                    var oldOrigin = originComp.getOrigin();
                                    // A player who never chose an origin has no powers to clean
                                    // up, so the loop is skipped and the reset still goes ahead.
                                    if (oldOrigin != null) {
                                        for (var power : oldOrigin.getPowers()) {
                                            // `onRemove` runs while the component still holds the
                                            // old origin, before it is cleared below.
                                            power.onRemove(player);
                                        }
                                    }
                                    
                                    // Explicitly clear the origin
                                    originComp.setOrigin(null);
                                    // Sync the component
                                    OriginsComponents.ORIGIN.sync(player);
                                    
                                    // Re-open the origin selection screen for the player
                                    OriginsNetworking.sendOpenSelection(player);
                                    
                                    ctx.getSource().method_9226(() -> 
                                        class_2561.method_43470("Reset " + player.method_5477().getString() + "'s origin"), true);
                                    return 1;
                                })))
                
                // LIST command: /origin list
                .then(class_2170.method_9247("list")
                        .executes(ctx -> {
                            // Section-sign formatting codes colour the header and each part of
                            // every entry. All entries go into a single message separated by
                            // newlines.
                            StringBuilder list = new StringBuilder("§6Available Origins:\n");
                            // The sorted variant fixes the order of the printed lines.
                            for (Origin origin : OriginRegistry.getAllOriginsSorted()) {
                                list.append("§7- §f").append(origin.getName()).append(" §8(").append(origin.getId()).append(") §eImpact: ").append(origin.getImpact()).append("\n");
                            }
                            // The `false` flag, unlike `set` and `reset`, keeps this read-only
                            // listing out of the broadcast.
                            ctx.getSource().method_9226(() -> class_2561.method_43470(list.toString()), false);
                            return 1;
                        })));
    }
}
