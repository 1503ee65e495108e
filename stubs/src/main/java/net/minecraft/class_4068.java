// Stand-in for Minecraft's Drawable (class_4068); not the game's code.
package net.minecraft;

/** Something that draws itself each frame. */
public interface class_4068 {
    void method_25394(class_332 context, int mouseX, int mouseY, float delta);
}
