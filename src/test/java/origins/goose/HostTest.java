/*
 * Checks origin behaviour against the running game in two ways. In the first, a player joins, gets
 * an origin and is lifted ten blocks, and the health lost in the landing shows whether that
 * origin's damage handling applied. In the second, the host starts as a separate JVM and is fed a
 * script of input lines on standard input. Its standard output must then echo, in order, the
 * screen and overlay text the player received.
 */
package origins.goose;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import net.fabricmc.loader.impl.launch.Host;
import net.minecraft.class_3222;
import org.junit.jupiter.api.Test;

class HostTest {

    /** The health lost in a fall from 10 blocks above the ground, through the game's own movement and landing. */
    private static float lostInFall(String name, String origin) {
        Host host = Host.get();
        class_3222 player = host.join(name);
        host.command("/origin set " + name + " " + origin);
        player.method_23327(player.method_23317(), player.method_23318() + 10, player.method_23321());
        player.method_24830(false);
        host.tick(40);
        // The landing is asserted first, so a zero result means the fall was absorbed and not that
        // the player was still in the air after 40 ticks.
        assertTrue(player.method_24828());
        return player.method_6063() - player.method_6032();
    }

    @Test
    void theDamageMixinSparesAFelineButNotANaga() {
        assertEquals(0f, lostInFall("Kitty", "feline"));
        assertTrue(lostInFall("Snake", "naga") > 0);
    }

    @Test
    void theStartRunsInputLinesAndPrintsWhatThePlayerReceives() throws IOException, InterruptedException {
        // The child runs with this test's own classpath, and its error stream is discarded so that
        // only the printed lines reach the output being checked.
        Process start = new ProcessBuilder("java", "-cp", System.getProperty("java.class.path"),
                "net.fabricmc.loader.impl.launch.Main").redirectError(ProcessBuilder.Redirect.DISCARD).start();
        // The try block closes the stream before any output is read, so the child sees the end of
        // its input after the final tick line.
        try (OutputStream in = start.getOutputStream()) {
            in.write("press 264\npress 264\npress 257\nkey G\ntick 1\n".getBytes(StandardCharsets.UTF_8));
        }
        // All output is read before waitFor, so the test never waits on a child that is blocked on
        // a full output pipe.
        String out = new String(start.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(start.waitFor(60, TimeUnit.SECONDS));
        // The expected order is that the selection screen opens, the scripted presses close it,
        // and then the G key's power posts its overlay message.
        assertTrue(out.contains("[screen] Choose your Origin\n[screen] closed\n[overlay] §6Dash!\n"), out);
    }
}
