// Stand-in for Fabric Loader's entrypoint handling; not Fabric Loader's code.
package net.fabricmc.loader.impl.launch;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

/** Reads every fabric.mod.json on the classpath and makes the entrypoint instances named under a key. */
public final class Entrypoints {
    private Entrypoints() {}

    public static <T> List<T> get(String key, Class<T> type) {
        List<T> out = new ArrayList<>();
        try {
            Enumeration<URL> mods = ClassLoader.getSystemClassLoader().getResources("fabric.mod.json");
            while (mods.hasMoreElements()) {
                try (Reader in = new InputStreamReader(mods.nextElement().openStream(), StandardCharsets.UTF_8)) {
                    JsonObject entrypoints = JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("entrypoints");
                    JsonArray names = entrypoints == null ? null : entrypoints.getAsJsonArray(key);
                    if (names == null) continue;
                    for (JsonElement e : names) {
                        String name = e.isJsonObject() ? e.getAsJsonObject().get("value").getAsString() : e.getAsString();
                        out.add(type.cast(Class.forName(name).getConstructor().newInstance()));
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create entrypoint for " + key, e);
        }
        return out;
    }
}
