/*
 * Places a web block where the player aims, within maxRange, and clears it after webDurationTicks
 * world ticks. use() checks a per-player wall-clock cooldown, traces a ray from the eyes, picks a
 * target cell, places the block, records it in PLACED_WEBS and draws particles. tick() sweeps
 * PLACED_WEBS for expired entries. Both maps are static, so all instances share one cooldown per
 * player, and any holder's tick() expires webs placed by anyone.
 */
package origins.goose;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3959;
import net.minecraft.class_3965;
import net.minecraft.class_4208;

/**
 * Web Shoot power — places a cobweb block where the player looks.
 * Webs persist for a configurable duration in game ticks.
 */
public class WebShootPower extends Power {

	private final long cooldownMillis;
	private final int webDurationTicks;
	private final double maxRange;
	/**
	 * Last successful use per player UUID, in System.currentTimeMillis() terms; a missing entry
	 * counts as 0, so a first use passes the check.
	 */
	private static final Map<UUID, Long> LAST_USE     = new HashMap<>();
	/**
	 * Web lifetimes are measured in world ticks, unlike the cooldown. Each web is keyed by its world
	 * and position. A concurrent map allows tick() to remove entries while iterating.
	 */
	private static final Map<class_4208, Long> PLACED_WEBS = new ConcurrentHashMap<>();

	public WebShootPower(class_2960 id, String name, String description, long cooldownMillis, int webDurationTicks, double maxRange) {
		super(id, name, description, true);
		this.cooldownMillis   = cooldownMillis;
		this.webDurationTicks = webDurationTicks;
		this.maxRange         = maxRange;
	}

	@Override
	public void use(class_3222 player) {
		long now = System.currentTimeMillis();
		long lastUsed = LAST_USE.getOrDefault(player.method_5667(), 0L);
		long elapsed = now - lastUsed;

		if (elapsed < cooldownMillis) {
			// Remaining seconds are truncated: cooldownMillis 5000 and elapsed 1200 give 3800 /
			// 1000 = 3, and under a second left shows 0s.
			long remaining = (cooldownMillis - elapsed) / 1000;
			player.method_7353(class_2561.method_43470("§cWeb cooldown: " + remaining + "s"), true);
			return;
		}

		class_3218 world = (class_3218) player.method_37908();
		double px = player.method_23317(), py = player.method_23320(), pz = player.method_23321();
		class_243 start = new class_243(px, py, pz);
		class_243 look  = player.method_5828(1f);
		class_243 end   = start.method_1019(look.method_18805(maxRange, maxRange, maxRange));

		class_3965 hitResult = world.method_17742(new class_3959(
			start, end,
			class_3959.class_3960.field_17559,
			class_3959.class_242.field_1348,
			player));

		class_2338 target;
		if (hitResult.method_17783() == class_239.class_240.field_1332) {
			// On a block hit, the target is offset from the struck block's position using the hit
			// result; on a miss, it is the cell holding the ray's end point, maxRange along the
			// look vector.
			target = hitResult.method_17777().method_10093(hitResult.method_17780());
		} else {
			target = class_2338.method_49638(end);
		}

		class_2680 existing = world.method_8320(target);
		if (!existing.method_26215() && !existing.method_45474()) {
			player.method_7353(class_2561.method_43470("§cNo space for web!"), true);
			return;
		}

		world.method_8501(target, class_2246.field_10343.method_9564());
		long placedTick = world.method_8510();
		// Keyed by world and position, so placing again at the same spot overwrites the earlier
		// tick and restarts that web's lifetime.
		PLACED_WEBS.put(class_4208.method_19443(world.method_27983(), target.method_10062()), placedTick); // uses world time

		// Particle trail
		class_243 targetVec = class_243.method_24953(target);
		class_243 dir = targetVec.method_1020(start);
		double dist = dir.method_1033();
		class_243 step = dir.method_1029();
		// One particle every 0.8 blocks: a distance of 4 emits at 0, 0.8, 1.6, 2.4 and 3.2, five
		// in all.
		for (double d = 0; d < dist; d += 0.8) {
			class_243 p = start.method_1019(step.method_18805(d, d, d));
			world.method_14199(class_2398.field_11230, p.field_1352, p.field_1351, p.field_1350, 1, 0.05, 0.05, 0.05, 0);
		}
		world.method_14199(class_2398.field_11230,
			targetVec.field_1352, targetVec.field_1351, targetVec.field_1350, 8, 0.3, 0.3, 0.3, 0.05);
		world.method_43128(null, px, player.method_23318(), pz, class_3417.field_15170,
			class_3419.field_15248, 0.6f, 1.8f);

		// The cooldown is recorded and synced only here, after a successful placement, so rejected
		// attempts cost nothing.
		LAST_USE.put(player.method_5667(), now);
		OriginsNetworking.sendCooldownSync(player, getName(), cooldownMillis);
		player.method_7353(class_2561.method_43470("§7Web placed!"), true);
	}

	@Override
	public void tick(class_3222 player) {
		class_3218 world = (class_3218) player.method_37908();
		long currentTick = world.method_8510();
		Iterator<Map.Entry<class_4208, Long>> it = PLACED_WEBS.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry<class_4208, Long> entry = it.next();
			// Expiry compares against this holder's world time: with webDurationTicks 200, a web
			// stored at tick 1000 goes once currentTick reaches 1200.
			if (currentTick - entry.getValue() >= webDurationTicks) {
				class_2338 pos = entry.getKey().method_19446();
				// The web's own world, which need not be the holder's.
				class_3218 webWorld = world.method_8503().method_3847(entry.getKey().method_19442());
				// Only a block still of the placed kind is broken, so anything put there since is
				// left alone; the entry is dropped either way.
				if (webWorld.method_8320(pos).method_27852(class_2246.field_10343)) {
					webWorld.method_22352(pos, false);
					webWorld.method_14199(class_2398.field_11203,
						pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5,
						4, 0.2, 0.2, 0.2, 0.02);
				}
				it.remove();
			}
		}
	}
}
