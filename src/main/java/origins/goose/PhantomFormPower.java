/*
 * A toggled power whose state is the phantomized flag on the player's origin component. use flips
 * that flag and sets or clears field_5960, the two ability fields and the field_5905 effect, with
 * particles and sounds. tick re-applies that state while the flag is set, drains hunger, and
 * forces the form off once food reaches zero. onRemove tears everything down when the power is
 * lost. Every path that changes the flag ends with a component sync so the client sees the change.
 */
package origins.goose;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class PhantomFormPower extends Power {

    public PhantomFormPower(class_2960 id, String name, String description) {
        super(id, name, description, true);
    }

    @Override
    public void use(class_3222 player) {
        OriginComponent comp = OriginsComponents.ORIGIN.get(player);
        class_3218 world = (class_3218) player.method_37908();
        double px = player.method_23317(), py = player.method_23318(), pz = player.method_23321();

        if (comp.isPhantomized()) {
            // deactivate
            comp.setPhantomized(false);
            player.field_5960 = false;
            // Creative and spectator players keep their ability fields, so leaving phantom form
            // does not take away flight they already have.
            if (!player.method_7337() && !player.method_7325()) {
                player.method_31549().field_7479 = false;
                player.method_31549().field_7478 = false;
                player.method_7355();
            }
            player.method_6016(class_1294.field_5905);

            // poof effect
            for (int i = 0; i < 16; i++) {
                // Places 16 points evenly on a circle of radius 1.5. For example, i=4 gives angle
                // π/2 and offset (0, 1.5). Each particle's velocity of -dx*0.2 and -dz*0.2 points
                // back toward the centre.
                double angle = 2 * Math.PI * i / 16;
                double dx = Math.cos(angle) * 1.5;
                double dz = Math.sin(angle) * 1.5;
                world.method_14199(class_2398.field_23114,
                    px + dx, py + 1.0, pz + dz, 2, -dx * 0.2, -0.1, -dz * 0.2, 0.02);
            }
            world.method_14199(class_2398.field_11203,
                px, py + 1.0, pz, 8, 0.3, 0.5, 0.3, 0.02);

            world.method_43128(null, px, py, pz, class_3417.field_14869,
                class_3419.field_15248, 0.8f, 0.5f);

            player.method_7353(class_2561.method_43470("§7Phantom form §cdeactivated"), true);
        } else {
            // Activation needs a food level above 6. At 6 or below it is refused, and nothing
            // changes and nothing syncs.
            if (player.method_7344().method_7586() <= 6) {
                player.method_7353(class_2561.method_43470("§cYou need more hunger to phantomize!"), true);
                return;
            }

            // activate
            comp.setPhantomized(true);
            player.method_31549().field_7478 = true;
            player.method_31549().field_7479 = true;
            player.method_7355();

            // activation poof
            for (int i = 0; i < 20; i++) {
                double angle = 2 * Math.PI * i / 20;
                // yOff cycles through 0, 0.5, 1.0 and 1.5, so across the 20 points the ring rises
                // in short steps.
                double yOff = (i % 4) * 0.5;
                double dx = Math.cos(angle) * 0.5;
                double dz = Math.sin(angle) * 0.5;
                world.method_14199(class_2398.field_22246,
                    px, py + yOff, pz, 1, dx, 0.2, dz, 0.05);
            }
            world.method_14199(class_2398.field_23114,
                px, py + 0.5, pz, 12, 0.3, 0.8, 0.3, 0.03);
            world.method_14199(class_2398.field_17430,
                px, py, pz, 6, 0.2, 0.1, 0.2, 0.01);

            world.method_43128(null, px, py, pz, class_3417.field_14813,
                class_3419.field_15248, 0.7f, 1.2f);
            world.method_43128(null, px, py, pz, class_3417.field_23060,
                class_3419.field_15248, 1.0f, 0.8f);

            player.method_7353(class_2561.method_43470("§7Phantom form §aactivated"), true);
        }

        OriginsComponents.ORIGIN.sync(player);
    }

    @Override
    public void tick(class_3222 player) {
        OriginComponent comp = OriginsComponents.ORIGIN.get(player);
        if (!comp.isPhantomized()) return;

        // out of hunger: force deactivation
        if (player.method_7344().method_7586() <= 0) {
            // This runs before the re-apply steps below, so the form ends in the same tick that
            // food reaches zero, and the early return skips the re-apply.
            comp.setPhantomized(false);
            player.field_5960 = false;
            if (!player.method_7337() && !player.method_7325()) {
                player.method_31549().field_7479 = false;
                player.method_31549().field_7478 = false;
                player.method_7355();
            }
            player.method_6016(class_1294.field_5905);
            player.method_7353(class_2561.method_43470("§cToo hungry to maintain phantom form!"), true);

            // forced deactivation particle
            class_3218 world = (class_3218) player.method_37908();
            world.method_14199(class_2398.field_11251,
                player.method_23317(), player.method_23318() + 1.0, player.method_23321(), 10, 0.3, 0.5, 0.3, 0.05);

            OriginsComponents.ORIGIN.sync(player);
            return;
        }

        // ensure player stays in phantom mode
        player.field_5960 = true;
        // The abilities are rewritten and sent only after field_7478 has been cleared by something
        // else, which avoids an update every tick.
        if (!player.method_31549().field_7478) {
            player.method_31549().field_7478 = true;
            player.method_31549().field_7479 = true;
            player.method_7355();
        }

        // maintain invisibility
        if (!player.method_6059(class_1294.field_5905)) {
            // The effect is re-added only once it is gone, with a duration of 260 ticks, so it
            // stays on for as long as the form lasts.
            player.method_6092(new class_1293(class_1294.field_5905, 260, 0, true, false, false));
        }

        // maintain ghostly particles around player every 0.5s
        if (player.field_6012 % 10 == 0) {
            class_3218 world = (class_3218) player.method_37908();
            double px = player.method_23317(), py = player.method_23318(), pz = player.method_23321();
            world.method_14199(class_2398.field_23114,
                px, py + 0.5, pz, 1, 0.3, 0.3, 0.3, 0.01);
        }

        // slowly drain hunger over time
        if (player.field_6012 % 40 == 0) {
            player.method_7344().method_7583(2.0f);
        }
    }

    @Override
    public void onRemove(class_3222 player) {
        // Performs the same teardown as deactivation, without particles or sound, whether or not
        // the form was active.
        OriginComponent comp = OriginsComponents.ORIGIN.get(player);
        comp.setPhantomized(false);
        player.field_5960 = false;
        if (!player.method_7337() && !player.method_7325()) {
            player.method_31549().field_7479 = false;
            player.method_31549().field_7478 = false;
            player.method_7355();
        }
        player.method_6016(class_1294.field_5905);
        OriginsComponents.ORIGIN.sync(player);
    }
}
