// Stand-in for Minecraft's BlockState (class_2680); not the game's code.
package net.minecraft;

/** A block with the value of its property (the cake's bites). */
public class class_2680 {
    private final class_2248 block;
    private final int value;

    class_2680(class_2248 block, int value) {
        this.block = block;
        this.value = value;
    }

    public class_2248 method_26204() { return block; }

    public int getValue() { return value; }

    public class_2680 with(int value) { return block.stateWith(value); }

    public boolean method_27852(class_2248 b) { return block == b; }

    public boolean method_26215() { return block == class_2246.AIR; }

    public boolean method_26225() { return block.solid; }

    public boolean method_45474() { return method_26215() || block.fluid; }

    /**
     * Only solid blocks collide here, so a cake has no collision, unlike Minecraft.
     */
    public class_265 method_26220(class_1937 world, class_2338 pos) { return block.solid ? class_265.FULL : class_265.EMPTY; }

    /** The shape a ray sees: every block but air and fluids. */
    public class_265 getOutlineShape() { return method_45474() ? class_265.EMPTY : class_265.FULL; }

    public class_1269 onUse(class_1937 world, class_1657 player, class_1268 hand, class_3965 hit) {
        return block.method_9534(this, world, hit.method_17777(), player, hand, hit);
    }

    @Override
    public String toString() { return block + (value == 0 ? "" : "[" + value + "]"); }
}
