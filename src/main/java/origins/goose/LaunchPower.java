/*
 * Launches the player upward on use, gated by a per-player cooldown. The cooldown timestamps live
 * in a static map keyed only by player UUID, so every LaunchPower instance shares one timer per
 * player. A permitted use keeps horizontal velocity, replaces vertical velocity, and sends the
 * update to the client. It then spawns a particle ring, a spiral and a burst, plays two sounds,
 * records the use time and syncs the cooldown.
 */
package origins.goose;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_2743;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

/**
 * Active: launches the player straight upward, keeping horizontal velocity.
 * Uses a per-player cooldown.
 */
public class LaunchPower extends Power {
  private final float launchSpeed;
  private final long cooldownMillis;
  private static final Map<UUID, Long> LAST_USE = new HashMap<>();

  public LaunchPower(class_2960 id, String name, String desc,
                     float launchSpeed, long cooldownMillis) {
    super(id, name, desc, true);
    this.launchSpeed = launchSpeed;
    this.cooldownMillis = cooldownMillis;
  }

  @Override
  public void use(class_3222 player) {
    long now = System.currentTimeMillis();
    // A player with no entry gets 0, so their first use passes the cooldown check.
    long lastUsed = LAST_USE.getOrDefault(player.method_5667(), 0L);
    if (now - lastUsed < cooldownMillis) {
      // Integer division truncates the seconds left. With a 5000 ms cooldown and 1200 ms elapsed,
      // 3800 / 1000 shows 3s, and the final sub-second shows 0s.
      long left = (cooldownMillis - (now - lastUsed)) / 1000;
      player.method_7353(class_2561.method_43470("§cLaunch cooldown: " + left + "s"), true);
      return;
    }

    class_3218 world = (class_3218) player.method_37908();
    double x = player.method_23317(), y = player.method_23318(), z = player.method_23321();

    // Launch straight up and push the new velocity to the client
    player.method_18800(player.method_18798().field_1352, launchSpeed, player.method_18798().field_1350);
    player.field_13987.method_14364(new class_2743(player));

    // Ring of particles around the feet
    for (int i = 0; i < 24; i++) {
      // This places 24 points 15 degrees apart on a circle of radius 0.8. Each particle's velocity
      // is dx and dz scaled by 0.3, so it drifts outward from the feet.
      double angle = 2 * Math.PI * i / 24;
      double radius = 0.8;
      double dx = Math.cos(angle) * radius;
      double dz = Math.sin(angle) * radius;
      world.method_14199(class_2398.field_11204,
              x + dx, y + 0.1, z + dz, 1,
              dx * 0.3, 0.1, dz * 0.3, 0.05);
    }

    // Rising spiral of particles
    for (int i = 0; i < 16; i++) {
      // Dividing by 8 across 16 steps makes two full turns. Over those turns the radius narrows
      // from 0.5 to 0.2 and the height climbs from 0 to 3.0.
      double angle = 2 * Math.PI * i / 8;
      double yOffset = i * 0.2;
      double radius = 0.5 - i * 0.02;
      double dx = Math.cos(angle) * radius;
      double dz = Math.sin(angle) * radius;
      world.method_14199(class_2398.field_11248,
              x + dx, y + yOffset, z + dz, 1,
              0, 0.3, 0, 0.02);
    }

    // Burst at the center
    world.method_14199(class_2398.field_11203, x, y + 0.5, z, 8, 0.3, 0.3, 0.3, 0.05);

    // Launch sounds
    world.method_43128(null, x, y, z,
            class_3417.field_14702,
            class_3419.field_15248, 1.0F, 1.2F);
    world.method_43128(null, x, y, z,
            class_3417.field_14917,
            class_3419.field_15248, 0.6F, 1.0F);

    // The time is stored only after a successful launch, so refused attempts never restart the
    // cooldown.
    LAST_USE.put(player.method_5667(), now);
    OriginsNetworking.sendCooldownSync(player, getName(), cooldownMillis);
  }
}
