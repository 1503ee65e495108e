// Stand-in for the game's client input, read from standard input; not the game's or Fabric Loader's code.
package net.fabricmc.loader.impl.launch;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/** Runs the host on standard input, one action a line, printing to standard output as things come. */
final class Console {
    private Console() {}

    static void run(String playerName) throws Exception {
        Host host = Host.get();
        host.setOutput(System.out::println);
        host.join(playerName);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            try {
                host.run(line);
            } catch (RuntimeException e) {
                System.out.println("[host] " + line + ": " + e);
            }
        }
        System.out.flush();
    }
}
