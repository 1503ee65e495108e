// Stand-in for Minecraft's RaycastContext (class_3959); not the game's code.
package net.minecraft;

/** A ray from start to end, and which shapes and fluids stop it. */
public class class_3959 {
    final class_243 start;
    final class_243 end;
    final class_3960 shapeType;
    final class_242 fluidHandling;

    /**
     * The entity is ignored here; the game uses it for shapes that depend on the entity.
     */
    public class_3959(class_243 start, class_243 end, class_3960 shapeType, class_242 fluidHandling, class_1297 entity) {
        this.start = start;
        this.end = end;
        this.shapeType = shapeType;
        this.fluidHandling = fluidHandling;
    }

    /** ShapeType: COLLIDER stops at solid blocks, OUTLINE at every block but air and fluids. */
    public enum class_3960 { field_17558, field_17559 }

    /** FluidHandling: NONE passes through fluids, ANY stops at them. */
    public enum class_242 { field_1348, field_1347 }

    boolean stops(class_2680 state) {
        if (state.method_26204().fluid) return fluidHandling == class_242.field_1347;
        class_265 shape = shapeType == class_3960.field_17558 ? state.method_26220(null, null) : state.getOutlineShape();
        return !shape.method_1110();
    }
}
