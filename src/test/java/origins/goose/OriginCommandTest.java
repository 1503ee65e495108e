/*
 * Runs /origin list from the server console and checks the reply: a header line followed by one
 * line per origin, sorted by impact and then by name.
 */
package origins.goose;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import net.fabricmc.loader.impl.launch.Host;
import net.minecraft.class_2168;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;

class OriginCommandTest {

    @Test
    void listAnswersEveryOriginSortedByImpactThenName() {
        MinecraftServer server = Host.get().server;
        class_2168 console = server.method_3739();

        // The command returns 1 on success, and its reply is the console's last message, a single
        // text whose lines are separated by newlines.
        assertEquals(1, server.method_3734().executeWithPrefix(console, "/origin list"));

        // The last console message is split on newlines, so the header sits at index 0 and each
        // later index holds one origin entry.
        List<String> lines = List.of(console.output.get(console.output.size() - 1).getString().split("\n"));
        assertEquals("§6Available Origins:", lines.get(0));
        // The regex reduces each entry to its name, id path and impact, so colour codes and the
        // namespace drop out. MaceMeta is the only origin with impact 0, and ties such as the
        // eight impact-2 origins fall back to alphabetical order.
        assertEquals(List.of(
                "MaceMeta macemeta 0", "Avian avian 1", "Enderian enderian 1", "Feline feline 1", "Merling merling 1",
                "Arachnid arachnid 2", "Berserker berserker 2", "Elytrian elytrian 2", "Frostborn frostborn 2",
                "Naga naga 2", "Phantom phantom 2", "Seraph seraph 2", "Shulk shulk 2",
                "Blazeborn blazeborn 3", "Witherborn witherborn 3", "Wraith wraith 3"),
                lines.subList(1, lines.size()).stream()
                        .map(l -> l.replaceAll("§7- §f(.+) §8\\(maces-origins-1-20-1:(\\w+)\\) §eImpact: (\\d)", "$1 $2 $3"))
                        .toList());
    }
}
