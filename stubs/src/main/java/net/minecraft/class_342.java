// Stand-in for Minecraft's TextFieldWidget (class_342); not the game's code.
package net.minecraft;

import java.util.function.Consumer;

/** A one-line text box: typing at the end, backspace, max length, placeholder, change listener. */
public class class_342 extends class_339 {
    private final class_327 textRenderer;
    private String text = "";
    private int maxLength = 32;
    private Consumer<String> changedListener;
    private class_2561 placeholder;

    public class_342(class_327 textRenderer, int x, int y, int width, int height, class_2561 message) {
        super(x, y, width, height, message);
        this.textRenderer = textRenderer;
    }

    public void method_1880(int maxLength) {
        this.maxLength = maxLength;
        if (text.length() > maxLength) changed(text.substring(0, maxLength));
    }

    public void method_1852(String text) {
        changed(text.length() > maxLength ? text.substring(0, maxLength) : text);
    }

    public void method_1863(Consumer<String> listener) { this.changedListener = listener; }

    public void method_47404(class_2561 placeholder) { this.placeholder = placeholder; }

    private void changed(String newText) {
        text = newText;
        if (changedListener != null) changedListener.accept(text);
    }

    private boolean editable() { return visible && active && method_25370(); }

    /** A printable character (not §) is appended while focused and below the max length. */
    @Override
    public boolean method_25400(char chr, int modifiers) {
        if (!editable() || chr < ' ' || chr == 127 || chr == '§') return false;
        if (text.length() < maxLength) changed(text + chr);
        return true;
    }

    /** Backspace (259) deletes the last character while focused. */
    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // Only backspace is handled here; the game's field also takes Delete, arrows, Home, End
        // and Ctrl shortcuts for selecting, copying, cutting and pasting.
        if (!editable() || keyCode != 259) return false;
        if (!text.isEmpty()) changed(text.substring(0, text.length() - 1));
        return true;
    }

    /** A click inside focuses the field, a click outside unfocuses it. */
    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        if (!visible) return false;
        boolean inside = method_25405(mouseX, mouseY);
        method_25365(inside);
        return inside && button == 0;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        if (!visible) return;
        context.method_25294(x, y, x + width, y + height, method_25370() ? 0xFFFFFFFF : 0xFFA0A0A0);
        context.method_25294(x + 1, y + 1, x + width - 1, y + height - 1, 0xFF000000);
        int ty = y + (height - 8) / 2;
        if (text.isEmpty() && !method_25370() && placeholder != null) {
            context.method_27535(textRenderer, placeholder, x + 4, ty, 0xFF707070);
            return;
        }
        // The underscore shows steadily while focused here; the game's cursor blinks.
        String shown = method_25370() ? text + "_" : text;
        while (shown.length() > 1 && textRenderer.method_1727(shown) > width - 8) shown = shown.substring(1);
        context.method_25303(textRenderer, shown, x + 4, ty, active ? 0xFFE0E0E0 : 0xFF707070);
    }
}
