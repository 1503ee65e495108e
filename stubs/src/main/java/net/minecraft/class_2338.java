// Stand-in for Minecraft's BlockPos (class_2338); not the game's code.
package net.minecraft;

/** A block position. */
public class class_2338 extends class_2382 {

    public class_2338(int x, int y, int z) { super(x, y, z); }

    public static class_2338 method_49638(class_243 pos) {
        return new class_2338((int) Math.floor(pos.field_1352), (int) Math.floor(pos.field_1351), (int) Math.floor(pos.field_1350));
    }

    public class_2338 method_10069(int dx, int dy, int dz) { return new class_2338(x + dx, y + dy, z + dz); }

    public class_2338 method_10084() { return method_10086(1); }

    public class_2338 method_10086(int n) { return method_10069(0, n, 0); }

    public class_2338 method_10095() { return method_10069(0, 0, -1); }

    public class_2338 method_10072() { return method_10069(0, 0, 1); }

    public class_2338 method_10078() { return method_10069(1, 0, 0); }

    public class_2338 method_10067() { return method_10069(-1, 0, 0); }

    public class_2338 method_10093(class_2350 d) { return method_10069(d.dx, d.dy, d.dz); }

    public class_2338 method_10062() { return new class_2338(x, y, z); }

    /** BlockPos.Mutable. */
    public static class class_2339 extends class_2338 {
        public class_2339(int x, int y, int z) { super(x, y, z); }

        /**
         * Only the y setter exists here, unlike BlockPos.Mutable, which can also set x, z or all
         * three.
         */
        public class_2339 method_33098(int y) {
            this.y = y;
            return this;
        }
    }
}
