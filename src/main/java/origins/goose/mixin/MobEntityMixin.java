package origins.goose.mixin;

import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1547;
import net.minecraft.class_1628;
import net.minecraft.class_1642;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import origins.goose.PlayerOrigin;
import origins.goose.SimpleTraitPower;

/**
 * Mixin to make certain mobs passive toward players that have the mob passive trait.
 * Blocks aggression by intercepting setTarget, while still allowing retaliation.
 */
@Mixin(class_1308.class)
public abstract class MobEntityMixin {

       /**
        * Cancelling at HEAD means the new target is never set, and the mob keeps its current one.
        */
       @Inject(method = "setTarget", at = @At("HEAD"), cancellable = true)
       private void onSetTarget(class_1309 target, CallbackInfo ci) {
              // Clearing a target with null is never blocked.
              if (target == null) return;
              if (target instanceof class_3222 player) {

                     // Only apply to the listed mob types
                     class_1308 self = (class_1308) (Object) this;

                     // Leave all other mob types alone
                     boolean isPassiveMob = self instanceof class_1642
                               || self instanceof class_1547
                               || self instanceof class_1628;
                     // Mobs outside these three types can always target the player.
                     if (!isPassiveMob) return;

                     if (PlayerOrigin.hasTrait(player, SimpleTraitPower.TraitType.MOB_PASSIVE)) {
                            // Allow retaliation: if this mob was recently hurt by this player, let them retaliate
                            if (self.method_49107() == player && self.method_6117() > 0
                                          && self.field_6012 - self.method_6117() < 200) { // 10 seconds retaliation window
                                   return; // allow retaliation
                            }
                            ci.cancel(); // block aggression
                     }
              }
       }
}
