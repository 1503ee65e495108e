// Stand-in for Minecraft's DamageSource (class_1282); not the game's code.
package net.minecraft;

/** One instance of damage: its type and the entity that caused it (or null). */
public class class_1282 {
    private final class_5321<class_8110> type;
    private final class_1297 attacker;

    public class_1282(class_5321<class_8110> type, class_1297 attacker) {
        this.type = type;
        this.attacker = attacker;
    }

    public class_1297 method_5529() { return attacker; }

    public boolean method_49708(class_5321<class_8110> key) { return type.equals(key); }

    public boolean method_48789(class_6862<class_8110> tag) { return tag.contains(type); }

    /**
     * Shows the path of the type's id, whereas the game shows the damage type's message id.
     */
    @Override
    public String toString() { return "DamageSource (" + type.method_29177().method_12832() + ")"; }
}
