// Stand-in for Minecraft's Screen (class_437); not the game's code.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** A screen: its children get the input, the focused child gets keys and typing. */
public abstract class class_437 implements class_364, class_4068 {
    private final class_2561 title;
    private final List<class_364> children = new ArrayList<>();
    private final List<class_4068> drawables = new ArrayList<>();
    private class_364 focused;
    protected class_310 field_22787;
    protected int field_22789;
    protected int field_22790;
    protected class_327 field_22793;

    protected class_437(class_2561 title) { this.title = title; }

    public class_2561 getTitle() { return title; }

    /** Lays the screen out for the client at the given scaled size (the game's init(client, w, h)). */
    public void init(class_310 client, int width, int height) {
        field_22787 = client;
        field_22793 = client.field_1772;
        field_22789 = width;
        field_22790 = height;
        children.clear();
        drawables.clear();
        focused = null;
        method_25426();
    }

    protected void method_25426() {}

    protected <T extends class_364 & class_4068> T method_37063(T child) {
        children.add(child);
        drawables.add(child);
        return child;
    }

    /** Focuses the element (null for none); the former one loses focus. */
    public void method_25395(class_364 element) {
        if (focused != null) focused.method_25365(false);
        focused = element;
        if (element != null) element.method_25365(true);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        for (class_4068 d : drawables) d.method_25394(context, mouseX, mouseY, delta);
    }

    public void method_25420(class_332 context) {
        // One flat colour here; the game draws a gradient over a world and a textured background
        // without one.
        context.method_25294(0, 0, field_22789, field_22790, 0xC0101010);
    }

    /** The first child that takes the click becomes focused. */
    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        for (class_364 child : List.copyOf(children)) {
            if (child.method_25402(mouseX, mouseY, button)) {
                method_25395(child);
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double amount) {
        for (class_364 child : List.copyOf(children)) {
            // Here later children under the mouse get a try when one declines; the game tries only
            // the first.
            if (child.method_25405(mouseX, mouseY) && child.method_25401(mouseX, mouseY, amount)) return true;
        }
        return false;
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        if (keyCode == 256 && method_25422()) {
            method_25419();
            return true;
        }
        // Tab and arrows do not move focus here, unlike the game.
        return focused != null && focused.method_25404(keyCode, scanCode, modifiers);
    }

    @Override
    public boolean method_25400(char chr, int modifiers) {
        return focused != null && focused.method_25400(chr, modifiers);
    }

    public void method_25419() { field_22787.method_1507(null); }

    public boolean method_25422() { return true; }

    /** Called when the client drops this screen. */
    public void method_25432() {}
}
