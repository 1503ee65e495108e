// Stand-in for Minecraft's CakeBlock (class_2272); not the game's code.
package net.minecraft;

/** A cake of seven slices: a hungry (or creative) player eats one per use. */
public class class_2272 extends class_2248 {

    public class_2272() { super("cake", false, false, null, 7); }

    @Override
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        if (!player.method_7344().method_7587() && !player.method_7337()) return class_1269.field_5811;
        // No statistic or game event follows the bite here, unlike Minecraft.
        player.method_7344().method_7585(2, 0.1f);
        int bites = state.getValue() + 1;
        world.method_8501(pos, bites < 7 ? state.with(bites) : class_2246.AIR.method_9564());
        return class_1269.field_5812;
    }
}
