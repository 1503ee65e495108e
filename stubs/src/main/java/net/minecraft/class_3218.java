// Stand-in for Minecraft's ServerWorld (class_3218); not the game's code.
package net.minecraft;

import java.util.ArrayList;

import net.minecraft.server.MinecraftServer;

/** A world on the server: it ticks its entities and counts the particles it sends. */
public class class_3218 extends class_1937 {
    private final MinecraftServer server;
    public int particlesSpawned;

    public class_3218(MinecraftServer server, class_5321<class_1937> key, class_2248 ground, int groundTop, boolean hasCeiling) {
        super(key, ground, groundTop, hasCeiling);
        this.server = server;
    }

    public MinecraftServer method_8503() { return server; }

    public int method_14199(class_2394 particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        // Returns the count here, while Minecraft returns how many players the particles were sent
        // to.
        particlesSpawned += count;
        return count;
    }

    /** One game tick: the clocks advance and every entity ticks; removed ones leave the world. */
    public void tick() {
        time++;
        timeOfDay++;
        for (class_1297 e : new ArrayList<>(entities)) {
            if (!e.method_31481()) e.method_5773();
        }
        entities.removeIf(class_1297::method_31481);
    }
}
