// Stand-in for Fabric Loader's launch/Mixin hosting; not Fabric Loader's code.
package net.fabricmc.loader.impl.launch;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.lang.instrument.ClassFileTransformer;
import java.lang.reflect.Method;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.List;
import net.bytebuddy.agent.ByteBuddyAgent;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

/** Starts Mixin and has it transform every net/minecraft class as it loads. Must run before any loads. */
public final class MixinBoot {
    private static boolean booted;

    private MixinBoot() {}

    /** Boots once with the mixin configs named in every fabric.mod.json on the classpath; later calls do nothing. */
    public static synchronized void boot() {
        if (booted) return;
        booted = true;
        MixinBootstrap.init();
        for (String config : mixinConfigs()) Mixins.addConfiguration(config);
        try {
            Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
            gotoPhase.setAccessible(true);
            gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
            gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Mixin phase change failed", e);
        }
        IMixinTransformer transformer = StandInMixinService.transformer;
        ByteBuddyAgent.install().addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined,
                                    ProtectionDomain domain, byte[] bytes) {
                // Only net/minecraft classes pass through Mixin, so a mixin aimed at a mod's class
                // is not applied; Fabric Loader transforms those as well.
                if (name == null || !name.startsWith("net/minecraft/")) return null;
                String dotted = name.replace('/', '.');
                try {
                    byte[] out = transformer.transformClassBytes(dotted, dotted, bytes);
                    return out == bytes ? null : out;
                } catch (Throwable t) {
                    // A failing transform is printed and the class loads unchanged, whereas under
                    // Fabric Loader such a failure stops the game.
                    t.printStackTrace();
                    return null;
                }
            }
        });
    }

    private static List<String> mixinConfigs() {
        List<String> configs = new ArrayList<>();
        for (JsonObject mod : Entrypoints.mods()) {
            JsonArray mixins = mod.getAsJsonArray("mixins");
            if (mixins == null) continue;
            for (JsonElement e : mixins) {
                configs.add(e.isJsonObject() ? e.getAsJsonObject().get("config").getAsString() : e.getAsString());
            }
        }
        return configs;
    }
}
