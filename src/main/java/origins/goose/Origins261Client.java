/*
 * Sets up the client side: fills the origin registry when empty, registers keybinds, and installs
 * receivers for three server messages that open the selection screen, start a HUD cooldown and
 * switch phasing on the local player. A client tick handler keeps the phasing flags set while
 * PhasePower reports phasing, and the HUD callback draws cooldowns. Each static send method wraps
 * one string in a buffer and posts it on a channel from OriginsNetworking.
 */
package origins.goose;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.class_2540;

@Environment(EnvType.CLIENT)
public class Origins261Client implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        // A client joined to a dedicated server never sees SERVER_STARTING, so it fills the
        // registry itself, with the same guard as the server.
        if (OriginRegistry.getAllOrigins().isEmpty()) {
            OriginRegistry.register();
        }
        OriginsKeybinds.register();

        // Origin selection screen
        ClientPlayNetworking.registerGlobalReceiver(OriginsNetworking.OPEN_SELECTION_ID, (client, handler, buf, responseSender) -> {
            // Fabric runs these receivers off the client thread, so the buffer is read here and
            // only the screen change is deferred through client.execute.
            buf.method_10800(32767); // consume unused field
            client.execute(() -> client.method_1507(new OriginSelectionScreen()));
        });

        // Cooldown sync
        ClientPlayNetworking.registerGlobalReceiver(OriginsNetworking.COOLDOWN_SYNC_ID, (client, handler, buf, responseSender) -> {
            // Read order must match the sender: an id of at most 64 chars, then a long duration in
            // milliseconds.
            String id = buf.method_10800(64);
            long durationMs = buf.method_10792();
            client.execute(() -> CooldownHud.start(id, durationMs));
        });

        // Phase state sync
        ClientPlayNetworking.registerGlobalReceiver(OriginsNetworking.PHASE_STATE_ID, (client, handler, buf, responseSender) -> {
            boolean phasing = buf.readBoolean();
            client.execute(() -> {
                if (client.field_1724 == null) return;
                PhasePower.setPhasingClient(client.field_1724.method_5667(), phasing);
                // field_5960 follows the packet in both branches.
                client.field_1724.field_5960 = phasing;
                if (phasing) {
                    client.field_1724.method_31549().field_7478 = true;
                    client.field_1724.method_31549().field_7479 = true;
                } else if (!client.field_1724.method_7337() && !client.field_1724.method_7325()) {
                    client.field_1724.method_31549().field_7478 = false;
                    client.field_1724.method_31549().field_7479 = false;
                }
            });
        });

        // Client tick: maintain phase state
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            if (client.field_1724 == null) return;
            // Update noClip based on phase state
            if (PhasePower.isPhasing(client.field_1724.method_5667())) {
                client.field_1724.field_5960 = true;
                if (!client.field_1724.method_31549().field_7479 || !client.field_1724.method_31549().field_7478) {
                    client.field_1724.method_31549().field_7478 = true;
                    client.field_1724.method_31549().field_7479 = true;
                }
            }
        });

        // HUD render
        HudRenderCallback.EVENT.register((context, tickDelta) -> {
            CooldownHud.render(context, tickDelta);
        });
    }

    // ─── Networking helpers ────────────────────────────────────────────────────

    private static class_2540 bufWith(String s) {
        class_2540 buf = PacketByteBufs.create();
        buf.method_10788(s, 32767);
        return buf;
    }

    public static void sendChooseOrigin(String originId) {
        ClientPlayNetworking.send(OriginsNetworking.CHOOSE_ORIGIN_ID, bufWith(originId));
    }

    /**
     * OriginsKeybinds calls this with a power's simple class name, such as PhasePower.
     */
    public static void sendUsePower(String powerId) {
        ClientPlayNetworking.send(OriginsNetworking.USE_POWER_ID, bufWith(powerId));
    }

    public static void sendMaceMetaCommand(String command) {
        ClientPlayNetworking.send(OriginsNetworking.MACEMETA_ID, bufWith(command));
    }
}
