/*
 * Stops server players with the NO_CAKE trait from eating cake. It injects at the start of onUse,
 * shows a message and cancels with a fixed result; everyone else gets normal behaviour.
 */
package origins.goose.mixin;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2272;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3222;
import net.minecraft.class_3965;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import origins.goose.PlayerOrigin;
import origins.goose.SimpleTraitPower;

@Mixin(class_2272.class)
public abstract class CakeBlockMixin {

	@Inject(
		method = "onUse",
		at = @At("HEAD"),
		cancellable = true
	)
	private void onCakeUse(class_2680 state, class_1937 world, class_2338 pos,
						   class_1657 player, class_1268 hand, class_3965 hit,
						   CallbackInfoReturnable<class_1269> cir) {
		// Only server-side players are checked; any other player object returns early and the
		// original method runs unchanged.
		if (!(player instanceof class_3222 sp)) return;
		if (!PlayerOrigin.hasTrait(sp, SimpleTraitPower.TraitType.NO_CAKE)) return;

		// NO_CAKE: the cake can't be eaten
		sp.method_7353(class_2561.method_43470("§7Cake is mortal frivolity — your body rejects it."), true);
		// Setting the return value on a cancellable callback also cancels it, so the rest of onUse
		// is skipped.
		cir.setReturnValue(class_1269.field_5814);
	}
}
