// Stand-in for Minecraft's Vec3d (class_243); not the game's code.
package net.minecraft;

/** An immutable 3D vector of doubles. */
public class class_243 {
    public static final class_243 field_1353 = new class_243(0, 0, 0);
    public final double field_1352;
    public final double field_1351;
    public final double field_1350;

    public class_243(double x, double y, double z) {
        this.field_1352 = x;
        this.field_1351 = y;
        this.field_1350 = z;
    }

    public static class_243 method_24953(class_2382 pos) {
        return new class_243(pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5);
    }

    public class_243 method_1019(class_243 o) { return method_1031(o.field_1352, o.field_1351, o.field_1350); }

    public class_243 method_1031(double x, double y, double z) {
        return new class_243(field_1352 + x, field_1351 + y, field_1350 + z);
    }

    public class_243 method_1020(class_243 o) { return method_1031(-o.field_1352, -o.field_1351, -o.field_1350); }

    public class_243 method_1021(double f) { return method_18805(f, f, f); }

    public class_243 method_18805(double x, double y, double z) {
        return new class_243(field_1352 * x, field_1351 * y, field_1350 * z);
    }

    public double method_1033() { return Math.sqrt(field_1352 * field_1352 + field_1351 * field_1351 + field_1350 * field_1350); }

    /** A zero vector stays zero. */
    public class_243 method_1029() {
        double len = method_1033();
        return len < 1.0E-4 ? field_1353 : method_1021(1 / len);
    }

    public class_243 method_1036(class_243 o) {
        return new class_243(field_1351 * o.field_1350 - field_1350 * o.field_1351,
                field_1350 * o.field_1352 - field_1352 * o.field_1350,
                field_1352 * o.field_1351 - field_1351 * o.field_1352);
    }

    /**
     * Rounds to three decimals here, while Minecraft's Vec3d prints each coordinate in full.
     */
    @Override
    public String toString() { return String.format(java.util.Locale.ROOT, "(%.3f, %.3f, %.3f)", field_1352, field_1351, field_1350); }
}
