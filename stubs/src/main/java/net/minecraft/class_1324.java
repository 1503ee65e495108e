// Stand-in for Minecraft's EntityAttributeInstance (class_1324); not the game's code.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/** An entity's value of one attribute: a base value changed by modifiers. */
public class class_1324 {
    private final class_1320 attribute;
    private final Map<UUID, class_1322> modifiers = new LinkedHashMap<>();
    private double base;
    private Runnable onUpdate = () -> {};

    public class_1324(class_1320 attribute) {
        this.attribute = attribute;
        this.base = attribute.method_6169();
    }

    public void method_6192(double base) {
        this.base = base;
        onUpdate.run();
    }

    /** (base + additions) * (1 + sum of MULTIPLY_BASE) * each (1 + MULTIPLY_TOTAL). */
    public double method_6194() {
        double v = base;
        for (class_1322 m : modifiers.values()) if (m.method_6182() == class_1322.class_1323.field_6328) v += m.method_6186();
        double sum = 1;
        for (class_1322 m : modifiers.values()) if (m.method_6182() == class_1322.class_1323.field_6330) sum += m.method_6186();
        v *= sum;
        for (class_1322 m : modifiers.values()) if (m.method_6182() == class_1322.class_1323.field_6331) v *= 1 + m.method_6186();
        // Returned unclamped; Minecraft clamps the result to the attribute's range.
        return v;
    }

    public void method_6200(UUID id) {
        if (modifiers.remove(id) != null) onUpdate.run();
    }

    public void method_26837(class_1322 modifier) {
        if (modifiers.putIfAbsent(modifier.method_6189(), modifier) != null) {
            throw new IllegalArgumentException("Modifier is already applied on this attribute!");
        }
        onUpdate.run();
    }

    /** Takes the base value and the modifiers of a saved entity's instance. */
    void copyFrom(class_1324 saved) {
        base = saved.base;
        modifiers.clear();
        modifiers.putAll(saved.modifiers);
        onUpdate.run();
    }

    /** Host hook run after every change of the base value or the modifiers. */
    public void onUpdate(Runnable hook) { this.onUpdate = hook; }

    @Override
    public String toString() { return attribute + "=" + method_6194(); }
}
