/*
 * Registers three client keys (G, H and O by default) and checks them at the end of each client
 * tick while a player exists: G and H pick one power from the player's origin and either open a
 * screen or send its simple class name through Origins261Client.sendUsePower, and O opens
 * OriginDisplayScreen. The key fields stay null until register runs, and the tick handler that
 * reads them is installed only after they are set.
 */
package origins.goose;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;
import org.lwjgl.glfw.GLFW;

/**
 * Client-side keybinds and keypress handlers.
 */
@Environment(EnvType.CLIENT)
public class OriginsKeybinds {

    private static final String ORIGINS_CATEGORY = "key.category.maces-origins-1-20-1";

    private static class_304 activePowerKey;
    private static class_304 secondaryPowerKey;
    private static class_304 originInfoKey;

    public static void register() {
        activePowerKey = KeyBindingHelper.registerKeyBinding(
                new class_304("key.maces-origins-1-20-1.active_power",
                        class_3675.class_307.field_1668,
                        GLFW.GLFW_KEY_G,
                        ORIGINS_CATEGORY));

        secondaryPowerKey = KeyBindingHelper.registerKeyBinding(
                new class_304("key.maces-origins-1-20-1.secondary_power",
                        class_3675.class_307.field_1668,
                        GLFW.GLFW_KEY_H,
                        ORIGINS_CATEGORY));

        originInfoKey = KeyBindingHelper.registerKeyBinding(
                new class_304("key.maces-origins-1-20-1.origin_info",
                        class_3675.class_307.field_1668,
                        GLFW.GLFW_KEY_O,
                        ORIGINS_CATEGORY));

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            if (client.field_1724 == null) return;

            // method_1436 is polled until it returns false, so every true result within one tick
            // triggers the handler, not just the first.
            while (activePowerKey.method_1436()) {
                handleActivePower(client);
            }
            while (secondaryPowerKey.method_1436()) {
                handleSecondaryPower(client);
            }
            while (originInfoKey.method_1436()) {
                client.method_1507(new OriginDisplayScreen());
            }
        });
    }

    /**
     * Picks at most one action by priority: any MaceMetaPower opens MaceMetaScreen locally with
     * nothing sent, else a PhasePower is toggled, else the first power in list order of the types
     * below is used; an origin holding both MaceMetaPower and PhasePower never sends a phase
     * toggle from this key.
     */
    private static void handleActivePower(class_310 client) {
        if (client.field_1724 == null) return;
        OriginComponent comp = OriginsComponents.ORIGIN.get(client.field_1724);
        Origin origin = comp.getOrigin();
        if (origin == null) return;

        // Priority 1: MaceMeta power → open GUI
        for (Power power : origin.getPowers()) {
            if (power instanceof MaceMetaPower) {
                client.method_1507(new MaceMetaScreen());
                return;
            }
        }
        // Priority 2: Phase (toggle)
        for (Power power : origin.getPowers()) {
            if (power instanceof PhasePower) {
                // The id is the runtime class's simple name, so renaming a power class changes the
                // string the server receives.
                Origins261Client.sendUsePower(power.getClass().getSimpleName());
                return;
            }
        }
        // Priority 3: others
        for (Power power : origin.getPowers()) {
            // Matching follows list order, not the order of these checks: with [DashPower,
            // BuffPower] the key sends DashPower.
            if (power instanceof EnderTeleportPower
                    || power instanceof LaunchPower
                    || power instanceof PhantomFormPower
                    || power instanceof WebShootPower
                    || power instanceof FireChargePower
                    || power instanceof ExtraInventoryPower
                    || power instanceof DashPower
                    || power instanceof WitherSkullPower
                    || power instanceof IceBreathPower
                    || power instanceof BuffPower
                    || power instanceof PoisonProjectilePower) {
                Origins261Client.sendUsePower(power.getClass().getSimpleName());
                return;
            }
        }
    }

    /**
     * The three movement powers win over BuffPower whatever the list order: with [BuffPower,
     * ClimbingPower] this key sends ClimbingPower. BuffPower is also in the active key's set, so
     * an origin whose only matching power is BuffPower triggers it from either key.
     */
    private static void handleSecondaryPower(class_310 client) {
        if (client.field_1724 == null) return;
        OriginComponent comp = OriginsComponents.ORIGIN.get(client.field_1724);
        Origin origin = comp.getOrigin();
        if (origin == null) return;

        for (Power power : origin.getPowers()) {
            if (power instanceof ClimbingPower
                    || power instanceof LavaWalkPower
                    || power instanceof FrostWalkerPower) {
                Origins261Client.sendUsePower(power.getClass().getSimpleName());
                return;
            }
        }
        for (Power power : origin.getPowers()) {
            if (power instanceof BuffPower) {
                Origins261Client.sendUsePower(power.getClass().getSimpleName());
                return;
            }
        }
    }
}
