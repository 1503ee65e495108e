package origins.goose.mixin;

import net.minecraft.class_1297;
import net.minecraft.class_1313;
import net.minecraft.class_1548;
import net.minecraft.class_1657;
import net.minecraft.class_2246;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import origins.goose.Origin;
import origins.goose.OriginComponent;
import origins.goose.OriginsComponents;
import origins.goose.PhasePower;
import origins.goose.PlayerOrigin;
import origins.goose.Power;
import origins.goose.SimpleTraitPower;

/**
 * Base Entity mixin – handles:
 *   - PhasePower and phantom form forced no-clip
 *   - CREEPER_FEAR: creepers colliding with the player are pushed away
 *   - COBWEB_IMMUNE: no slowdown inside cobweb
 */
@Mixin(class_1297.class)
public abstract class EntityMixin {

	/** PhasePower or phantom form: if the player is phasing or phantomized, force no-clip so they pass through terrain. */
	@Inject(
		method = "move",
		at = @At("HEAD")
	)
	private void onMoveForcePhaseNoClip(class_1313 type, class_243 movement, CallbackInfo ci) {
		// Applies to every class_1657 on each move call. This only sets the flag to true and never
		// sets it back.
		class_1297 self = (class_1297)(Object)this;
		if (self instanceof class_1657 player && (PhasePower.isPhasing(player.method_5667())
				|| OriginsComponents.ORIGIN.get(player).isPhantomized())) {
			self.field_5960 = true;
		}
	}

	@Inject(
		method = "pushAwayFrom",
		at = @At("HEAD"),
		cancellable = true
	)
	private void onPushAwayFrom(class_1297 entity, CallbackInfo ci) {
		// Only care about creeper-on-player collisions
		if (!(entity instanceof class_1548 creeper)) return;
		// Only handles the case where this entity is the player and the other entity is a creeper,
		// not the reverse.
		class_1297 self = (class_1297)(Object)this;
		if (!(self instanceof class_3222 player)) return;

		if (!PlayerOrigin.hasTrait(player, SimpleTraitPower.TraitType.CREEPER_FEAR)) return;

		// Push the creeper away from the player
		double dx = creeper.method_23317() - player.method_23317();
		double dz = creeper.method_23321() - player.method_23321();
		// Only the horizontal distance is used.
		double dist = Math.sqrt(dx * dx + dz * dz);
		// Below 0.01 the direction is unreliable, so the creeper is pushed along +x instead.
		if (dist > 0.01) {
			// Sets 0.5 horizontal speed away from the player plus 0.1 upward. For example, dx=3
			// and dz=4 give dist 5 and a velocity of (0.3, 0.1, 0.4).
			creeper.method_18800(dx / dist * 0.5, 0.1, dz / dist * 0.5);
		} else {
			creeper.method_18800(0.5, 0.1, 0);
		}
		// Cancelling skips the normal push, so the player is not moved by the creeper.
		ci.cancel();
	}

	/**
	 * COBWEB_IMMUNE: cobweb blocks do not slow players with this trait.
	 */
	@Inject(
		method = "slowMovement",
		at = @At("HEAD"),
		cancellable = true
	)
	private void onSlowMovement(class_2680 state, class_243 multiplier, CallbackInfo ci) {
		class_1297 self = (class_1297)(Object)this;
		if (!(self instanceof class_1657 player)) return;
		// Only cobweb states are exempt. Any other block's slowdown still applies.
		if (!state.method_27852(class_2246.field_10343)) return;

		try {
			// Reads the powers directly rather than using PlayerOrigin.hasTrait. If no origin is
			// set, or the lookup throws, the slowdown is kept.
			OriginComponent comp = OriginsComponents.ORIGIN.get(player);
			Origin origin = comp.getOrigin();
			if (origin == null) return;
			for (Power power : origin.getPowers()) {
				if (power instanceof SimpleTraitPower tp
						&& tp.hasTrait(SimpleTraitPower.TraitType.COBWEB_IMMUNE)) {
					ci.cancel();
					return;
				}
			}
		} catch (Exception ignored) {}
	}

}
