// Stand-in for Minecraft's DamageSources (class_8109); not the game's code.
package net.minecraft;

/** Makes damage sources of the common types. */
public class class_8109 {
    public class_1282 method_48830() { return create(class_8111.field_42348, null); }

    public class_1282 method_48824() { return create(class_8111.field_42342, null); }

    public class_1282 method_48802(class_1297 player) { return create(class_8111.field_42320, player); }

    public class_1282 create(class_5321<class_8110> type, class_1297 attacker) { return new class_1282(type, attacker); }
}
