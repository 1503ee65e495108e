// Stand-in for Minecraft's ArrowEntity (class_1667); not the game's code.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** An arrow: it deals 2 arrow damage (its owner the attacker) and gives the effects it carries to the entity it hits. */
public class class_1667 extends class_1676 {
    private final List<class_1293> effects = new ArrayList<>();

    public class_1667(class_1299<? extends class_1667> type, class_1937 world) {
        super(type, world, 0.05);
    }

    public void method_7463(class_1293 effect) { effects.add(effect); }

    public List<class_1293> getEffects() { return effects; }

    @Override
    protected void onHit(class_1297 target) {
        if (target instanceof class_1309 living) {
            // Always 2 damage here; in Minecraft an arrow's damage grows with its speed.
            living.method_5643(method_48923().create(class_8111.field_42321, method_24921()), 2);
            for (class_1293 e : effects) living.method_6092(new class_1293(e.method_5579(), e.method_5584(), e.method_5578()));
        }
    }
}
