// Stand-in for Minecraft's ClickableWidget (class_339); not the game's code.
package net.minecraft;

/** A widget with a position, size, message, focus, visibility and activity. */
public abstract class class_339 implements class_364, class_4068 {
    protected int x;
    protected int y;
    protected int width;
    protected int height;
    private class_2561 message;
    private boolean focused;
    public boolean visible = true;
    public boolean active = true;

    public class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public int method_46426() { return x; }

    public int method_46427() { return y; }

    public int method_25368() { return width; }

    public void method_25355(class_2561 message) { this.message = message; }

    @Override
    public void method_25365(boolean focused) { this.focused = focused; }

    @Override
    public boolean method_25370() { return focused; }

    @Override
    public boolean method_25405(double mouseX, double mouseY) {
        return active && visible && mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
    }

    /** A left click inside calls onClick and is taken. */
    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        if (button != 0 || !method_25405(mouseX, mouseY)) return false;
        // The game plays the button click sound here; this stub plays none.
        onClick(mouseX, mouseY);
        return true;
    }

    protected void onClick(double mouseX, double mouseY) {}

    /** A plain box with the message centered. */
    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        if (!visible) return;
        boolean lit = active && (focused || method_25405(mouseX, mouseY));
        context.method_25294(x, y, x + width, y + height, lit ? 0xFFFFFFFF : 0xFF000000);
        context.method_25294(x + 1, y + 1, x + width - 1, y + height - 1, !active ? 0xFF2A2A2A : lit ? 0xFF7080A0 : 0xFF5A5A5A);
        context.method_27534(class_310.method_1551().field_1772, message, x + width / 2, y + (height - 8) / 2,
                active ? 0xFFFFFFFF : 0xFFA0A0A0);
    }
}
