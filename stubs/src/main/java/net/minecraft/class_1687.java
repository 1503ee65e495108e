// Stand-in for Minecraft's WitherSkullEntity (class_1687); not the game's code.
package net.minecraft;

/** A wither skull: it hurts what it hits with wither_skull damage (its owner the attacker) and withers it. */
public class class_1687 extends class_1668 {
    public class_1687(class_1299<? extends class_1687> type, class_1937 world) {
        super(type, world);
    }

    @Override
    protected void onHit(class_1297 target) {
        if (target instanceof class_1309 living) {
            living.method_5643(method_48923().create(class_8111.field_42327, method_24921()), 8);
            // Always 200 ticks and no explosion; Minecraft's skull explodes and scales wither by
            // difficulty.
            living.method_6092(new class_1293(class_1294.field_5920, 200, 1));
        }
    }
}
