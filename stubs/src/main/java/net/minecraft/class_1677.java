// Stand-in for Minecraft's SmallFireballEntity (class_1677); not the game's code.
package net.minecraft;

/** A small fireball: it sets what it hits on fire. */
public class class_1677 extends class_1668 {
    public class_1677(class_1299<? extends class_1677> type, class_1937 world) {
        super(type, world);
    }

    @Override
    protected void onHit(class_1297 target) {
        // A block hit does nothing; Minecraft's small fireball may set fire there.
        if (target != null) {
            target.method_5639(5);
            target.method_5643(method_48923().create(class_8111.ON_FIRE, method_24921()), 5);
        }
    }
}
