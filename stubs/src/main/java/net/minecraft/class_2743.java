// Stand-in for Minecraft's EntityVelocityUpdateS2CPacket (class_2743); not the game's code.
package net.minecraft;

/** Tells the client an entity's new velocity. */
public class class_2743 implements class_2596 {
    private final int entityId;
    private final class_243 velocity;

    public class_2743(class_1297 entity) {
        this.entityId = entity.method_5628();
        // Velocity is kept exact here, unlike Minecraft, which clamps and quantizes it.
        this.velocity = entity.method_18798();
    }

    public class_243 getVelocity() { return velocity; }

    @Override
    public void method_11054(class_634 listener) {
        class_746 player = listener.getClient().field_1724;
        if (player != null && player.method_5628() == entityId) player.method_18799(velocity);
    }
}
