package origins.goose.mixin;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import origins.goose.PlayerOrigin;
import origins.goose.SimpleTraitPower;

/**
 * Mixin for player entity.
 */
@Mixin(class_1657.class)
public abstract class PlayerEntityMixin {

       /**
        * At HEAD, these bonuses are dealt as separate hits before the normal attack runs.
        */
       @Inject(method = "attack", at = @At("HEAD"))
       private void onAttack(class_1297 target, CallbackInfo ci) {
              class_1657 self = (class_1657) (Object) this;
              if (!(self instanceof class_3222 player)) return;
              if (!(target instanceof class_1309 livingTarget)) return;

              class_1937 world = player.method_37908();
              // The bonus hits restore the target's hurt cooldown, so the normal attack still lands in
              // full after them.
              int regen = livingTarget.field_6008;

              // Burning Wrath — extra damage while we are on fire
              if (PlayerOrigin.hasTrait(player, SimpleTraitPower.TraitType.BURNING_WRATH)) {
                     if (player.method_5809()) {
                            // Extra burn damage
                            livingTarget.method_5643(player.method_48923().method_48802(player), 3.0f);
                            livingTarget.field_6008 = regen;
                     }
              }

              // Aerial Combatant — extra damage when hitting entities while gliding
              if (PlayerOrigin.hasTrait(player, SimpleTraitPower.TraitType.AERIAL_COMBATANT)) {
                     if (player.method_6128()) {
                            // Bonus damage while gliding
                            livingTarget.method_5643(player.method_48923().method_48802(player), 4.0f);
                            livingTarget.field_6008 = regen;
                     }
              }

              // Master of Webs — place a cobweb at the target's position if it is air
              if (PlayerOrigin.hasTrait(player, SimpleTraitPower.TraitType.MASTER_OF_WEBS)) {
                     // This uses the target's block position, not its whole body.
                     class_2338 targetPos = target.method_24515();
                     // Only air is replaced, so a cobweb never overwrites an existing block.
                     if (world.method_8320(targetPos).method_26215()) {
                            world.method_8501(targetPos, class_2246.field_10343.method_9564());
                     }
              }
       }
}
