package origins.goose;

import net.minecraft.class_2960;
import net.minecraft.class_3222;

/**
 * Water Breathing power — restores air while submerged and suffocates out of water.
 */
public class WaterBreathingPower extends Power {

	public WaterBreathingPower(class_2960 id, String name, String description) {
		super(id, name, description, true);
	}

	@Override
	public void tick(class_3222 player) {
		if (player.method_5869()) {
			// Replenish breath in water
			player.method_5855(player.method_5748());
		} else if (!player.method_5771()) {
			// Suffocate out of water
			if (player.method_5669() > -20) {
				// Counts down one per tick and stops at -20.
				player.method_5855(player.method_5669() - 1);
			}
			// Runs in the same tick as the decrement that reaches -20. Resetting to 0 means the
			// next 2.0 damage lands 20 ticks later.
			if (player.method_5669() <= -20) {
				player.method_5855(0);
				player.method_5643(player.method_48923().method_48824(), 2.0F);
			}
		}
	}
}
