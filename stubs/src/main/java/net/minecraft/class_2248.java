// Stand-in for Minecraft's Block (class_2248); not the game's code.
package net.minecraft;

/** A kind of block with plain properties; each block has one state per value of its single property. */
public class class_2248 {
    final String id;
    final boolean solid;
    final boolean fluid;
    final class_243 slowdown;
    boolean climbable;
    private final class_2680[] states;

    /**
     * @param solid    has a full collision shape and is opaque
     * @param fluid    water or lava: no shape, replaceable
     * @param slowdown movement multiplier for an entity inside it, or null
     */
    public class_2248(String id, boolean solid, boolean fluid, class_243 slowdown, int values) {
        this.id = id;
        this.solid = solid;
        this.fluid = fluid;
        this.slowdown = slowdown;
        this.states = new class_2680[values];
        for (int i = 0; i < values; i++) states[i] = new class_2680(this, i);
    }

    public class_2680 method_9564() { return states[0]; }

    class_2680 stateWith(int value) { return states[value]; }

    /** An entity stands inside this block. */
    public void onEntityCollision(class_2680 state, class_1937 world, class_2338 pos, class_1297 entity) {
        // Any block with a slowdown only slows the entity here, so the sweet berry bush never
        // hurts it, unlike Minecraft, where it can.
        if (slowdown != null) entity.method_5844(state, slowdown);
    }

    /** A player uses (right-clicks) this block. */
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        return class_1269.field_5811;
    }

    @Override
    public String toString() { return id; }
}
