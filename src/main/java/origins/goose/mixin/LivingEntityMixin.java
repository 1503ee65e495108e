package origins.goose.mixin;

import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1510;
import net.minecraft.class_1528;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2743;
import net.minecraft.class_3222;
import net.minecraft.class_7260;
import net.minecraft.class_8103;
import net.minecraft.class_8111;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import origins.goose.ClimbingPower;
import origins.goose.EnderTeleportPower;
import origins.goose.FireImmunityPower;
import origins.goose.Origin;
import origins.goose.OriginComponent;
import origins.goose.OriginsComponents;
import origins.goose.PhasePower;
import origins.goose.PlayerOrigin;
import origins.goose.Power;
import origins.goose.SimpleTraitPower;

/**
 * Every living entity passes through these handlers, so each one narrows to the entities it cares
 * about before doing anything.
 */
@Mixin(class_1309.class)
public abstract class LivingEntityMixin {

    /**
     * This runs before the damage is applied. Setting the return value to false cancels the hit,
     * and the call reports that no damage was taken.
     */
    @Inject(method = "damage", at = @At("HEAD"), cancellable = true)
    private void onDamage(class_1282 source, float amount, CallbackInfoReturnable<Boolean> cir) {
        // The double cast through Object reaches the instance this mixin is merged into.
        class_1309 self = (class_1309) (Object) this;
        // Only class_3222 players get these checks. All other entities take damage unchanged.
        if (self instanceof class_3222 player) {

            // Phase — immune to certain damage types while phasing
            if (PhasePower.isPhasing(player.method_5667())) {
                // While phasing, only these four sources are ignored. Every other source falls
                // through to the checks below.
                if (source.method_49708(class_8111.field_42345) ||
                    source.method_49708(class_8111.field_42340) ||
                    source.method_49708(class_8111.field_42342) ||
                    source.method_49708(class_8111.field_42348)) {
                    // Returning right after cancelling keeps the later traits from adding extra
                    // damage to a hit that never landed.
                    cir.setReturnValue(false);
                    return;
                }
            }

            // Fire Immunity — block fire damage
            if (PlayerOrigin.hasPower(player, FireImmunityPower.class) && source.method_48789(class_8103.field_42246)) {
                cir.setReturnValue(false);
                return;
            }

            // Fall Immunity (Ender) — block fall damage
            if (source.method_49708(class_8111.field_42345) && PlayerOrigin.hasPower(player, EnderTeleportPower.class)) {
                cir.setReturnValue(false);
                return;
            }

            // Trait: No Fall Damage
            if (PlayerOrigin.hasTrait(player, SimpleTraitPower.TraitType.NO_FALL_DAMAGE) &&
                source.method_49708(class_8111.field_42345)) {
                cir.setReturnValue(false);
                return;
            }

            // Trait: Bouncy — immune to fall damage
            if (PlayerOrigin.hasTrait(player, SimpleTraitPower.TraitType.BOUNCY) &&
                source.method_49708(class_8111.field_42345)) {
                cir.setReturnValue(false);
                return;
            }

            // The extra hits below restore the hurt cooldown they start, so the original hit
            // still lands in full after them.
            int regen = player.field_6008;

            // Trait: Brittle Bones — extra fall damage
            if (PlayerOrigin.hasTrait(player, SimpleTraitPower.TraitType.BRITTLE_BONES) &&
                (source.method_49708(class_8111.field_42345) || source.method_49708(class_8111.field_42346))) {
                // The extra damage is a separate call with its own source, and the original amount
                // passes through unchanged. For example, a 6.0 hit adds a further 3.0.
                float extraDmg = amount * 0.5f;
                player.method_5643(player.method_48923().method_48830(), extraDmg);
                player.field_6008 = regen;
            }

            // Trait: Fire Weakness — extra fire damage
            if (PlayerOrigin.hasTrait(player, SimpleTraitPower.TraitType.FIRE_WEAKNESS) &&
                source.method_48789(class_8103.field_42246)) {
                float extraDmg = amount * 0.5f;
                player.method_5643(player.method_48923().method_48830(), extraDmg);
                player.field_6008 = regen;
            }

            // Trait: Revenge from the Gods — extra damage when hit by boss mobs
            if (PlayerOrigin.hasTrait(player, SimpleTraitPower.TraitType.REVENGE_FROM_GODS)) {
                // With no attacker, every instanceof check is false and no extra damage is dealt.
                class_1297 attacker = source.method_5529();
                if (attacker instanceof class_1528 ||
                    attacker instanceof class_1510 ||
                    attacker instanceof class_7260) {
                    // This is a fixed 8.0 no matter how large the boss hit was.
                    player.method_5643(player.method_48923().method_48830(), 8.0f);
                    player.field_6008 = regen;
                }
            }
        }
    }

    /**
     * At HEAD the stack still holds the food (by RETURN the last one of a stack is eaten and the
     * empty stack reads as air), and this bonus adds to the item's own food values.
     */
    @Inject(method = "eatFood", at = @At("HEAD"))
    private void onEatFood(class_1937 world, class_1799 stack, CallbackInfoReturnable<class_1799> cir) {
        class_1309 self = (class_1309) (Object) this;
        if (self instanceof class_3222 player) {
            if (!PlayerOrigin.hasTrait(player, SimpleTraitPower.TraitType.RAW_MEAT_BUFF)) return;
            // Check if the eaten item is raw meat
            class_1792 item = stack.method_7909();
            if (item == class_1802.field_8046 || item == class_1802.field_8389 ||
                item == class_1802.field_8726 || item == class_1802.field_8748 ||
                item == class_1802.field_8504 || item == class_1802.field_8429 ||
                item == class_1802.field_8209 || item == class_1802.field_8846 ||
                item == class_1802.field_8323) {
                // Extra food and saturation
                player.method_7344().method_7585(3, 0.5f);
            }
        }
    }

    // ---- ON DAMAGE: Apply traits when a player hits something ----
    @Inject(method = "damage", at = @At("TAIL"))
    private void onDamageTail(class_1282 source, float amount, CallbackInfoReturnable<Boolean> cir) {
        // This hook runs on the entity being hit, but the traits belong to whoever caused the
        // damage. That is why the checks look at the source's attacker, not at self. TAIL only
        // catches the last return, so paths that leave damage early skip these effects.
        class_1297 attacker = source.method_5529();
        if (!(attacker instanceof class_3222 player)) return;

        class_1309 self = (class_1309) (Object) this;

        // Poison Touch — our melee attacks apply poison to target
        if (PlayerOrigin.hasTrait(player, SimpleTraitPower.TraitType.POISON_TOUCH) &&
            (source.method_49708(class_8111.field_42320) || source.method_49708(class_8111.field_42360))) {
            // 100 ticks is 5 seconds at 20 ticks per second. Amplifier 0 is the first level.
            self.method_6092(new class_1293(class_1294.field_5899, 100, 0, false, true, true));
        }

        // Freeze Touch — our critical melee attacks freeze target.
        if (PlayerOrigin.hasTrait(player, SimpleTraitPower.TraitType.FREEZE_TOUCH) &&
            (source.method_49708(class_8111.field_42320) || source.method_49708(class_8111.field_42360))) {
            // A hit counts only when the player is falling, off the ground, not climbing, not in
            // water and without the class_1294.field_5919 effect.
            if (player.field_6017 > 0f && !player.method_24828() && !player.method_6101() && !player.method_5799() && !player.method_6059(class_1294.field_5919)) {
                // 60 ticks is 3 seconds. Amplifier 1 is the second level.
                self.method_6092(new class_1293(class_1294.field_5909, 60, 1, false, true, true));
                // This adds to the target's current frozen ticks instead of setting them, so
                // repeated hits stack.
                self.method_32317(self.method_32312() + 100);
            }
        }

        // Lifesteal — heal a bit from melee attacks
        if (PlayerOrigin.hasTrait(player, SimpleTraitPower.TraitType.LIFE_STEAL) &&
            (source.method_49708(class_8111.field_42320) || source.method_49708(class_8111.field_42360))) {
            // 1.0 health is half a heart. Nothing happens at full health.
            if (player.method_6032() < player.method_6063()) {
                player.method_6025(1.0f);
            }
        }
    }

    // ---- WALL CLIMBING via isClimbing ----
    @Inject(method = "isClimbing", at = @At("HEAD"), cancellable = true)
    private void onIsClimbing(CallbackInfoReturnable<Boolean> cir) {
        class_1309 self = (class_1309) (Object) this;
        // This checks class_1657, not class_3222, so it also covers players that are not
        // class_3222.
        if (!(self instanceof class_1657 player)) return;

        // Any exception leaves the callback untouched, so the game's own climbing result stands.
        try {
            OriginComponent component = OriginsComponents.ORIGIN.get(player);
            Origin origin = component.getOrigin();
            if (origin == null) return;

            boolean hasClimbing = false;
            boolean climbActive = false;
            // Only the first ClimbingPower is looked at, because the loop stops there.
            for (Power power : origin.getPowers()) {
                if (power instanceof ClimbingPower) {
                    hasClimbing = true;
                    climbActive = ClimbingPower.isClimbingActive(player.method_5667());
                    break;
                }
            }

            // This never applies on the ground, so standing next to a wall does not count as
            // climbing.
            if (hasClimbing && climbActive && !player.method_24828()) {
                class_2338 pos = player.method_24515();
                // There are eight positions: the four side neighbours at foot level and the same
                // four one block up. Diagonals and the block overhead are not checked.
                class_2338[] adjacent = {
                    pos.method_10095(), pos.method_10072(), pos.method_10078(), pos.method_10067(),
                    pos.method_10084().method_10095(), pos.method_10084().method_10072(),
                    pos.method_10084().method_10078(), pos.method_10084().method_10067()
                };
                for (class_2338 check : adjacent) {
                    class_2680 state = player.method_37908().method_8320(check);
                    // A block counts only if it is not air and its method_26220 shape is not
                    // empty.
                    if (!state.method_26215() && !state.method_26220(player.method_37908(), check).method_1110()) {
                        cir.setReturnValue(true);
                        return;
                    }
                }
            }
        } catch (Exception e) {
            // On error, fall back to the default isClimbing result
        }
    }

    // ---- TICK — per-tick power updates ----
    @Inject(method = "tick", at = @At("TAIL"))
    private void onTick(CallbackInfo ci) {
        class_1309 self = (class_1309) (Object) this;
        if (!(self instanceof class_3222 player)) return;

        // Without an origin, the method returns early and skips every trait below. The powers
        // themselves tick once per server tick, from Origins261's END_SERVER_TICK handler.
        Origin origin = PlayerOrigin.getOrigin(player);
        if (origin == null) return;

        // zero out fall distance while climbing
        if (PlayerOrigin.hasPower(player, ClimbingPower.class) &&
            ClimbingPower.isClimbingActive(player.method_5667()) &&
            player.method_6101()) {
            // Fall distance is reset every tick while climbing, so height gained on a wall is not
            // counted toward a later fall.
            player.field_6017 = 0.0f;
        }

        // IMPORTANT: Traits are applied every tick to keep effects active.

        // Large Appetite — slowly drain hunger
        if (PlayerOrigin.hasTrait(player, SimpleTraitPower.TraitType.LARGE_APPETITE)) {
            // Apply extra exhaustion every ~4 seconds
            if (player.field_6012 % 80 == 0) {
                // Tying this to multiples of the tick counter makes the drain land on fixed ticks,
                // adding 1.0 exhaustion each time.
                player.method_7344().method_7583(1.0f);
            }
        }

        // Oviparous — drop eggs periodically
        if (PlayerOrigin.hasTrait(player, SimpleTraitPower.TraitType.OVIPAROUS)) {
            // Drop an egg every 24000 ticks (~20 minutes)
            if (player.field_6012 > 0 && player.field_6012 % 24000 == 0) {
                // The field_6012 > 0 check above stops a counter of 0 from dropping an egg right
                // away.
                player.method_7328(new class_1799(class_1802.field_8803), false);
            }
        }

        // Fresh Air Sleep — cannot sleep below y=86
        if (PlayerOrigin.hasTrait(player, SimpleTraitPower.TraitType.FRESH_AIR_SLEEP)) {
            // This is checked every tick, so a player below Y 86 is woken at once. Exactly 86 is
            // allowed.
            if (player.method_6113() && player.method_24515().method_10264() < 86) {
                player.method_18400();
                player.method_7353(class_2561.method_43470("§cYou need to sleep at a higher altitude (Y >= 86)!"), true);
            }
        }

        // Strong Ankle — jump boost effect (Jump Boost I while sprinting)
        if (PlayerOrigin.hasTrait(player, SimpleTraitPower.TraitType.STRONG_ANKLES)) {
            // The 5-tick effect is only reapplied once it has ended, so the boost runs out about 5
            // ticks after sprinting stops.
            if (player.method_5624() && player.method_24828() && !player.method_6059(class_1294.field_5913)) {
                player.method_6092(new class_1293(class_1294.field_5913, 5, 0, true, false, false));
            }
        }

        // Hotblooded — clear poison and hunger effects
        if (PlayerOrigin.hasTrait(player, SimpleTraitPower.TraitType.HOTBLOODED)) {
            // Both effects are removed every tick, so they never last even one tick.
            player.method_6016(class_1294.field_5899);
            player.method_6016(class_1294.field_5903);
        }

        // Claustrophobia — get effects when ceiling is 2 blocks above
        // Closed off in a small place = weakness and slowness
        if (PlayerOrigin.hasTrait(player, SimpleTraitPower.TraitType.CLAUSTROPHOBIA)) {
            // Only the single block two above the feet is tested. Walls and other nearby blocks do
            // not matter.
            class_2338 headPos = player.method_24515().method_10086(2);
            // The 200-tick effects are reapplied every 100 ticks, so they last longer than the gap
            // and stay active while enclosed.
            if (!player.method_37908().method_8320(headPos).method_26215() && player.field_6012 % 100 == 0) {
                player.method_6092(new class_1293(class_1294.field_5911, 200, 0, true, false, true));
                player.method_6092(new class_1293(class_1294.field_5909, 200, 0, true, false, true));
            }
        }

        // Sun Healing — regenerate health during daytime under open sky
        if (PlayerOrigin.hasTrait(player, SimpleTraitPower.TraitType.SUN_HEALING)) {
            // The remainder is the time within a 24000-tick day. A negative remainder fails both
            // this day test and the night test below.
            long timeOfDay = player.method_37908().method_8532() % 24000;
            boolean isDay = timeOfDay >= 0 && timeOfDay < 12786;
            boolean exposedToSky = player.method_37908().method_8311(player.method_24515());
            // This gives 1.0 health every 200 ticks (10 seconds), and only while it is day, the
            // sky is open and health is below max.
            if (player.field_6012 % 200 == 0 && isDay && exposedToSky && player.method_6032() < player.method_6063()) {
                player.method_6025(1.0f);
            }
        }

        // Night Strength — strength effect during nighttime
        if (PlayerOrigin.hasTrait(player, SimpleTraitPower.TraitType.NIGHT_STRENGTH)) {
            long timeOfDay = player.method_37908().method_8532() % 24000;
            // 12786 matches the day bound above, so any non-negative time is either day or night,
            // never both.
            boolean isNight = timeOfDay >= 12786;
            if (isNight && !player.method_6059(class_1294.field_5910)) {
                player.method_6092(new class_1293(class_1294.field_5910, 260, 0, true, false, true));
            }
        }

        // Swim Weakness — apply slowness when touching water
        if (PlayerOrigin.hasTrait(player, SimpleTraitPower.TraitType.SWIM_WEAKNESS)) {
            // Amplifier 1 is the second level. It is only reapplied once the previous effect has
            // ended.
            if (player.method_5799() && !player.method_6059(class_1294.field_5909)) {
                player.method_6092(new class_1293(class_1294.field_5909, 40, 1, true, false, true));
            }
        }

        // Freeze Immune — block freezing
        if (PlayerOrigin.hasTrait(player, SimpleTraitPower.TraitType.FREEZE_IMMUNE)) {
            if (player.method_32312() > 0) {
                // Frozen ticks are reset every tick, including any added by Freeze Touch, so
                // freezing never builds up.
                player.method_32317(0);
            }
        }

        // Glowing — glowing effect
        if (PlayerOrigin.hasTrait(player, SimpleTraitPower.TraitType.GLOWING)) {
            if (!player.method_6059(class_1294.field_5912)) {
                player.method_6092(new class_1293(class_1294.field_5912, 260, 0, true, false, false));
            }
        }

        // Low Health Rage — Strength + Speed when at or below half health
        if (PlayerOrigin.hasTrait(player, SimpleTraitPower.TraitType.LOW_HEALTH_RAGE)) {
            // The rule includes exactly half health. For example, 10.0 out of 20.0 triggers it.
            if (player.method_6032() <= player.method_6063() * 0.5f) {
                if (!player.method_6059(class_1294.field_5910)) {
                    player.method_6092(new class_1293(class_1294.field_5910, 60, 0, true, false, true));
                }
                if (!player.method_6059(class_1294.field_5904)) {
                    player.method_6092(new class_1293(class_1294.field_5904, 60, 0, true, false, true));
                }
            }
        }
    }

    // ---- LIKE WATER — slow sinking when in water ----
    @Inject(method = "travel", at = @At("HEAD"))
    private void onTravel(class_243 movementInput, CallbackInfo ci) {
        class_1309 self = (class_1309) (Object) this;
        if (!(self instanceof class_3222 player)) return;

        if (PlayerOrigin.hasTrait(player, SimpleTraitPower.TraitType.LIKE_WATER)) {
            // Sneaking turns the slowdown off, so the player can still sink at normal speed.
            if (player.method_5799() && !player.method_24828() && !player.method_5715()) {
                // Reduce downward velocity so the player sinks slower
                class_243 vel = player.method_18798();
                if (vel.field_1351 < 0) {
                    // Only downward speed is scaled. For example, -0.5 becomes -0.2, while upward
                    // and sideways motion stay as they are.
                    player.method_18800(vel.field_1352, vel.field_1351 * 0.4, vel.field_1350);
                    // The changed velocity is sent to this player's connection as a class_2743
                    // packet.
                    player.field_13987.method_14364(new class_2743(player));
                }
            }
        }
    }
}
