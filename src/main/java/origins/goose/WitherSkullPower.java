/*
 * Launches a projectile from just ahead of the player's eyes along the look direction. A
 * per-player wall-clock cooldown guards it, kept in a static map shared by all instances.
 */
package origins.goose;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1299;
import net.minecraft.class_1687;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

public class WitherSkullPower extends Power {

	private final long cooldownMillis;
	private static final Map<UUID, Long> LAST_USE = new HashMap<>();

	public WitherSkullPower(class_2960 id, String name, String description, long cooldownMillis) {
		super(id, name, description, true);
		this.cooldownMillis = cooldownMillis;
	}

	@Override
	public void use(class_3222 player) {
		UUID uuid = player.method_5667();
		long now = System.currentTimeMillis();
		long lastUsed = LAST_USE.getOrDefault(uuid, 0L);

		// Remaining time truncates to whole seconds: a 10000 ms cooldown used 2500 ms ago shows
		// 7s.
		if (now - lastUsed < cooldownMillis) {
			long remaining = (cooldownMillis - (now - lastUsed)) / 1000;
			player.method_7353(class_2561.method_43470("§cDead-Shot on cooldown! " + remaining + "s remaining."), true);
			return;
		}

		// Once the check passes, the cooldown is recorded and synced before the projectile is
		// spawned.
		LAST_USE.put(uuid, now);
		OriginsNetworking.sendCooldownSync(player, getName(), cooldownMillis);
		class_1937 world = player.method_37908();
		class_243 look = player.method_5828(1.0f);

		class_1687 skull = new class_1687(class_1299.field_6130, world);
		skull.method_7432(player);
		// Spawns half a block out along the look vector, so looking along +z puts it 0.5 ahead of
		// the eyes; launch velocity is 1.5 times the look vector.
		skull.method_23327(
			player.method_23317() + look.field_1352 * 0.5,
			player.method_23320() + look.field_1351 * 0.5,
			player.method_23321() + look.field_1350 * 0.5);
		skull.method_18800(look.field_1352 * 1.5, look.field_1351 * 1.5, look.field_1350 * 1.5);
		// A power of 0.1 along the look vector each tick keeps drag from stalling it.
		skull.field_7601 = look.field_1352 * 0.1;
		skull.field_7600 = look.field_1351 * 0.1;
		skull.field_7599 = look.field_1350 * 0.1;

		world.method_8649(skull);
		player.method_7353(class_2561.method_43470("§5Dead-Shot!"), true);
	}
}
