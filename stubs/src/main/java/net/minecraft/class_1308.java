// Stand-in for Minecraft's MobEntity (class_1308); not the game's code.
package net.minecraft;

/** A mob: hostile ones target the nearest player within 16 blocks, and any mob strikes back at whoever hurt it. */
public class class_1308 extends class_1309 {
    private class_1309 target;

    public class_1308(class_1299<? extends class_1308> type, class_1937 world) {
        super(type, world);
    }

    protected boolean isHostile() { return false; }

    public class_1309 method_5968() { return target; }

    public void method_5980(class_1309 target) { this.target = target; }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        boolean hurt = super.method_5643(source, amount);
        // Any mob turns on whoever hurt it here; in Minecraft that depends on the mob's goals.
        if (hurt && source.method_5529() instanceof class_1309 attacker && attacker != target) method_5980(attacker);
        return hurt;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (method_29504()) {
            // Removed on its first tick at zero health, where Minecraft first waits out a 20-tick
            // death animation.
            method_31472();
            return;
        }
        if (isHostile() && target == null) {
            class_1657 nearest = null;
            for (class_1297 e : method_37908().getEntities()) {
                if (e instanceof class_1657 p && !p.method_7337() && !p.method_7325()
                        && p.getPos().method_1020(getPos()).method_1033() <= 16
                        && (nearest == null || p.getPos().method_1020(getPos()).method_1033() < nearest.getPos().method_1020(getPos()).method_1033())) {
                    nearest = p;
                }
            }
            if (nearest != null) method_5980(nearest);
        }
    }
}
