// Stand-in for Minecraft's ClientPlayerEntity (class_746); not the game's code.
package net.minecraft;

import java.util.UUID;

/** The player as the client sees it; its game mode comes from the server. */
public class class_746 extends class_1657 {
    public class_1934 gameMode = class_1934.field_9215;

    public class_746(class_1937 world, String name, UUID uuid) {
        super(world, name, uuid);
    }

    @Override
    public boolean method_7337() { return gameMode == class_1934.field_9220; }

    @Override
    public boolean method_7325() { return gameMode == class_1934.field_9219; }
}
