// Stand-in for Minecraft's LivingEntity (class_1309); not the game's code.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/** An entity with health, attributes, status effects, equipment and its own movement. */
public abstract class class_1309 extends class_1297 {
    private final Map<class_1320, class_1324> attributes = new LinkedHashMap<>();
    private final Map<class_1291, class_1293> effects = new LinkedHashMap<>();
    private final class_1799[] equipment = new class_1799[class_1304.values().length];
    private float health;
    private float lastDamageTaken;
    private class_1309 attacker;
    private int lastAttackedTime;
    private boolean sleeping;
    private boolean fallFlying;
    /** The movement input travel receives each tick (zero: only gravity and drag move the entity). */
    public class_243 movementInput = class_243.field_1353;

    protected class_1309(class_1299<?> type, class_1937 world) {
        super(type, world);
        java.util.Arrays.fill(equipment, class_1799.field_8037);
        for (class_1320 a : new class_1320[]{class_5134.field_23716, class_5134.field_23724, class_5134.field_23725,
                class_5134.field_23718, class_5134.field_23719, class_5134.field_23721, class_5134.field_23723, class_5134.field_23726}) {
            class_1324 instance = new class_1324(a);
            instance.onUpdate(() -> method_6033(health));
            attributes.put(a, instance);
        }
        health = method_6063();
    }

    // ---- health and attributes ----

    public class_1324 method_5996(class_1320 attribute) { return attributes.get(attribute); }

    public double method_26825(class_1320 attribute) { return attributes.get(attribute).method_6194(); }

    public float method_6063() { return (float) method_26825(class_5134.field_23716); }

    public float method_6032() { return health; }

    public void method_6033(float health) { this.health = Math.max(0, Math.min(health, method_6063())); }

    public void method_6025(float amount) {
        if (health > 0) method_6033(health + amount);
    }

    public boolean method_29504() { return health <= 0; }

    /**
     * Takes the damage off the health and remembers a living attacker and when it hit. A dead entity
     * takes no damage. A hit starts a hurt cooldown of 20 ticks; within its first 10 a further hit
     * takes only what it has above the last hit's amount.
     */
    public boolean method_5643(class_1282 source, float amount) {
        if (method_29504()) return false;
        float taken = amount;
        if (field_6008 > 10) {
            if (amount <= lastDamageTaken) return false;
            taken = amount - lastDamageTaken;
        } else {
            field_6008 = 20;
        }
        lastDamageTaken = amount;
        if (source.method_5529() instanceof class_1309 living) {
            attacker = living;
            lastAttackedTime = field_6012;
        }
        // Health drops by the raw amount; unlike Minecraft, no armor, Resistance or absorption
        // reduces it.
        method_6033(health - taken);
        return true;
    }

    public class_1309 method_49107() { return attacker; }

    /** Takes what the game saves of a living entity: position, attribute bases and modifiers, status effects, health. */
    void loadFrom(class_1309 saved) {
        method_23327(saved.method_23317(), saved.method_23318(), saved.method_23321());
        method_24830(saved.method_24828());
        saved.attributes.forEach((attribute, instance) -> attributes.get(attribute).copyFrom(instance));
        saved.effects.values().forEach(e -> effects.put(e.method_5579(),
                new class_1293(e.method_5579(), e.method_5584(), e.method_5578(), e.method_5591(), true, true)));
        health = saved.health;
    }

    public int method_6117() { return lastAttackedTime; }

    @Override
    protected void onLanding(float fallDistance) {
        // Jump Boost and the block landed on (such as hay) leave the damage unchanged here, unlike
        // Minecraft; both use 3 blocks as the safe fall.
        if (fallDistance > 3) method_5643(method_48923().create(class_8111.field_42345, null), (float) Math.ceil(fallDistance - 3));
    }

    // ---- status effects ----

    /** Adds the effect, or replaces one of the same kind that is weaker or runs out sooner. */
    public boolean method_6092(class_1293 effect) {
        // A weaker effect is dropped here, where Minecraft keeps a longer, weaker one hidden and
        // resumes it when the stronger one ends.
        class_1293 cur = effects.get(effect.method_5579());
        if (cur != null && (effect.method_5578() < cur.method_5578()
                || effect.method_5578() == cur.method_5578() && effect.method_5584() <= cur.method_5584())) {
            return false;
        }
        effects.put(effect.method_5579(), effect);
        return true;
    }

    public boolean method_6059(class_1291 effect) { return effects.containsKey(effect); }

    public class_1293 method_6112(class_1291 effect) { return effects.get(effect); }

    public boolean method_6016(class_1291 effect) { return effects.remove(effect) != null; }

    public boolean method_6012() {
        boolean any = !effects.isEmpty();
        effects.clear();
        return any;
    }

    public Collection<class_1293> method_6026() { return effects.values(); }

    // ---- equipment, sleep, gliding, climbing ----

    public class_1799 method_6118(class_1304 slot) { return equipment[slot.ordinal()]; }

    public void method_5673(class_1304 slot, class_1799 stack) { equipment[slot.ordinal()] = stack; }

    public class_1799 method_6047() { return method_6118(class_1304.field_6173); }

    public boolean method_6113() { return sleeping; }

    public void method_18403(class_2338 bed) { sleeping = true; }

    public void method_18400() { sleeping = false; }

    public boolean method_6128() { return fallFlying; }

    public void setFallFlying(boolean fallFlying) { this.fallFlying = fallFlying; }

    /** True inside a climbable block such as a ladder. */
    public boolean method_6101() {
        return !method_7325() && method_37908().method_8320(method_24515()).method_26204().climbable;
    }

    // ---- eating, ticking, travel ----

    /** Eating a food item uses one of the stack. */
    public class_1799 method_18866(class_1937 world, class_1799 stack) {
        // Takes one from the stack even for a player in creative mode, whom Minecraft spares.
        if (stack.method_7909().method_19264() != null) stack.method_7934(1);
        return stack;
    }

    /** Ages the entity, counts its effects down, pushes entities it overlaps and travels. */
    @Override
    public void method_5773() {
        super.method_5773();
        if (field_6008 > 0) field_6008--;
        effects.values().removeIf(e -> !e.tickDown());
        for (class_1297 other : new ArrayList<>(method_37908().getEntities())) {
            if (other != this && other instanceof class_1309 && overlaps(other)) other.method_5697(this);
        }
        method_6091(movementInput);
    }

    private boolean overlaps(class_1297 o) {
        return Math.abs(o.method_23317() - method_23317()) < (o.type.width + type.width) / 2
                && Math.abs(o.method_23321() - method_23321()) < (o.type.width + type.width) / 2
                && o.method_23318() < method_23318() + type.height && method_23318() < o.method_23318() + o.type.height;
    }

    protected boolean hasNoGravity() { return false; }

    /** Moves by the velocity plus the input, then applies gravity and drag (slower in water). */
    public void method_6091(class_243 input) {
        method_5784(class_1313.field_6308, method_18798().method_1019(input));
        class_243 v = method_18798();
        if (method_5799()) {
            method_18800(v.field_1352 * 0.8, v.field_1351 * 0.8 - (hasNoGravity() ? 0 : 0.02), v.field_1350 * 0.8);
        } else {
            // Input is added as is, with no movement speed or block slipperiness; on the ground
            // Minecraft keeps slipperiness times 0.91 (0.546 on ordinary blocks), not 0.6.
            double drag = method_24828() ? 0.6 : 0.91;
            method_18800(v.field_1352 * drag, hasNoGravity() ? v.field_1351 * 0.6 : (v.field_1351 - 0.08) * 0.98, v.field_1350 * drag);
        }
    }
}
