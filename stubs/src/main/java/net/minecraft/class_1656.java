// Stand-in for Minecraft's PlayerAbilities (class_1656); not the game's code.
package net.minecraft;

public class class_1656 {
    public boolean field_7478;  // allowFlying
    public boolean field_7479;  // flying
    public boolean field_7477;  // creativeMode
    public boolean field_7480;  // invulnerable

    public void copyFrom(class_1656 o) {
        field_7478 = o.field_7478;
        field_7479 = o.field_7479;
        field_7477 = o.field_7477;
        field_7480 = o.field_7480;
    }
}
