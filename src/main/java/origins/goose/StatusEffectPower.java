package origins.goose;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

/**
 * A power that applies and maintains one or more status effects.
 * Missing effects are reapplied on tick (260-tick duration) and removed when the power is removed.
 */
public class StatusEffectPower extends Power {

	/**
	 * Effects are applied in the order they were added.
	 */
	private final List<GrantedEffect> effects = new ArrayList<>();

	public StatusEffectPower(class_2960 id, String name, String description, boolean positive) {
		super(id, name, description, positive);
	}

	/** Add an effect with a given amplifier (0 = level I). Returns this for chaining. */
	public StatusEffectPower addEffect(class_1291 effect, int amplifier) {
		effects.add(new GrantedEffect(effect, amplifier));
		return this;
	}

	/**
	 * The 260-tick effect is not refreshed while it is present. Once it expires, the next tick
	 * adds it again.
	 */
	@Override
	public void tick(class_3222 player) {
		for (GrantedEffect ge : effects) {
			// Only reapply if the effect has run out or doesn't exist
			if (!player.method_6059(ge.effect())) {
				player.method_6092(new class_1293(
						ge.effect(), 260, ge.amplifier(), true, false, true));
			}
		}
	}

	@Override
	public void onRemove(class_3222 player) {
		// Each listed effect is removed by type, whatever its amplifier.
		for (GrantedEffect ge : effects) {
			player.method_6016(ge.effect());
		}
	}

	/**
	 * Pairs an effect with its amplifier.
	 */
	private record GrantedEffect(class_1291 effect, int amplifier) {}
}
