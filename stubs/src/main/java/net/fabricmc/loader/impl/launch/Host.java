// Stand-in for the game as Fabric Loader starts it (server, client and one player); not the game's or Fabric Loader's code.
package net.fabricmc.loader.impl.launch;

import dev.onyxstudios.cca.api.v3.entity.EntityComponentInitializer;
import dev.onyxstudios.cca.internal.StandInEntityComponents;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.function.Consumer;
import javax.imageio.ImageIO;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.impl.networking.Loopback;
import net.minecraft.class_2168;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.server.MinecraftServer;

/**
 * The game with the mods loaded: a client with a 960 x 540 scaled window, the mods' entrypoints
 * (cardinal-components, main, client) and a started server, then one player joined as an operator.
 * One per JVM, as the mods' registrations are. Each step prints what the player receives.
 */
public final class Host {
    private static Host instance;
    public final class_310 client = new class_310(960, 540);
    public final MinecraftServer server = new MinecraftServer();
    public class_3222 player;
    private Consumer<String> out = line -> {};
    private int printedMessages, printedConsole;
    private class_437 shownScreen;
    private int mouseX, mouseY;

    private Host() {
        for (EntityComponentInitializer init : Entrypoints.get("cardinal-components", EntityComponentInitializer.class)) {
            init.registerEntityComponentFactories(StandInEntityComponents.registry());
        }
        Entrypoints.get("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        Entrypoints.get("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
        Loopback.client = client;
        Loopback.server = server;
        // The server starts on this thread and then ticks only when tick is called; the game's
        // integrated server runs on a thread of its own.
        server.start();
    }

    /** Starts the game once; later calls give the same one. Mixin must be booted before. */
    public static synchronized Host get() {
        if (instance == null) instance = new Host();
        return instance;
    }

    /** Where printed lines go (messages, feedback, errors, screens). */
    public void setOutput(Consumer<String> out) { this.out = out; }

    /** The player joins as an operator; the client now plays as that player. */
    public class_3222 join(String name) {
        server.method_3760().addToOperators(name);
        player = server.method_3760().createPlayer(name);
        class_746 self = new class_746(new class_638(player.method_37908().method_27983(), player.method_37908().getGroundTop()),
                name, player.method_5667());
        self.setId(player.method_5628());
        client.field_1724 = self;
        printedMessages = 0;
        server.method_3760().method_14570(player);
        print();
        return player;
    }

    /** The player dies and respawns. */
    public void respawn() {
        player.method_6033(0);
        // The player list respawns the player at once; in the game the client first shows a death
        // screen and then asks the server for the respawn.
        player = server.method_3760().method_14556(player, false);
        client.field_1724.setId(player.method_5628());
        printedMessages = 0;
        print();
    }

    /** The player leaves and joins again. */
    public void rejoin() {
        String name = player.method_5477().getString();
        server.method_3760().method_14611(player);
        client.method_1507(null);
        client.field_1724 = null;
        join(name);
    }

    /** Runs a command line as the player, at the player's permission level. */
    public int command(String line) {
        // The command runs straight on the server from the player's source; in the game the client
        // first sends it over the connection.
        int result = server.method_3734().executeWithPrefix(class_2168.of(player), line);
        print();
        return result;
    }

    /** Server ticks, each followed by a client tick: key bindings polled, the HUD and the screen drawn. */
    public void tick(int n) {
        for (int i = 0; i < n; i++) {
            server.tick();
            ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
            render();
            print();
        }
    }

    /** A key pressed once: the open screen takes it; with none open, its key bindings see it on the next client tick. */
    public void key(int code) {
        if (client.field_1755 != null) press(code);
        else class_304.press(code);
    }

    /** A key pressed on the open screen (a GLFW key code). */
    public void press(int code) {
        if (client.field_1755 != null) client.field_1755.method_25404(code, 0, 0);
        print();
    }

    /** Characters typed on the open screen: letters, digits and spaces also press their key. */
    public void type(String text) {
        for (char c : text.toCharArray()) {
            if (client.field_1755 == null) break;
            // Upper-case characters match GLFW's key codes for letters, digits and space, so those
            // press their key before charTyped; other characters get only charTyped, though a real
            // keyboard presses a key for them too.
            if (Character.isLetterOrDigit(c) || c == ' ') client.field_1755.method_25404(Character.toUpperCase(c), 0, 0);
            if (client.field_1755 != null) client.field_1755.method_25400(c, 0);
        }
        print();
    }

    public void click(int x, int y, int button) {
        mouseX = x;
        mouseY = y;
        if (client.field_1755 != null) client.field_1755.method_25402(x, y, button);
        print();
    }

    public void scroll(int x, int y, double amount) {
        mouseX = x;
        mouseY = y;
        if (client.field_1755 != null) client.field_1755.method_25401(x, y, amount);
        print();
    }

    /** The HUD and the open screen, painted into an image of the window's scaled size. */
    public class_332 render() {
        BufferedImage image = new BufferedImage(client.method_22683().method_4486(), client.method_22683().method_4502(), BufferedImage.TYPE_INT_ARGB);
        class_332 context = new class_332(client, image);
        HudRenderCallback.EVENT.invoker().onHudRender(context, 0);
        if (client.field_1755 != null) client.field_1755.method_25394(context, mouseX, mouseY, 0);
        return context;
    }

    public void shot(String file) {
        try {
            ImageIO.write(render().getImage(), "png", new File(file));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        out.accept("[shot] " + file);
    }

    /** One line of input: a command, or an action (see the README). */
    public void run(String line) {
        String[] w = line.trim().split("\\s+");
        switch (line.startsWith("/") ? "/" : w[0]) {
            case "/" -> command(line.trim());
            case "tick" -> tick(w.length > 1 ? Integer.parseInt(w[1]) : 1);
            case "key" -> key(Character.toUpperCase(w[1].charAt(0)));
            case "press" -> press(Integer.parseInt(w[1]));
            case "type" -> type(line.trim().substring(4).trim());
            case "click" -> click(Integer.parseInt(w[1]), Integer.parseInt(w[2]), w.length > 3 ? Integer.parseInt(w[3]) : 0);
            case "scroll" -> scroll(Integer.parseInt(w[1]), Integer.parseInt(w[2]), Double.parseDouble(w[3]));
            case "shot" -> shot(w[1]);
            case "respawn" -> respawn();
            case "rejoin" -> rejoin();
            case "" -> { }
            default -> out.accept("[host] unknown action: " + line);
        }
    }

    /** Prints what came since the last print: the player's messages, the console's output, a screen change. */
    private void print() {
        for (; printedMessages < player.getMessages().size(); printedMessages++) out.accept(player.getMessages().get(printedMessages).toString());
        for (; printedConsole < server.method_3739().output.size(); printedConsole++) out.accept("[console] " + server.method_3739().output.get(printedConsole).getString());
        if (client.field_1755 != shownScreen) {
            shownScreen = client.field_1755;
            out.accept("[screen] " + (shownScreen == null ? "closed" : shownScreen.getTitle().getString()));
        }
    }

}
