// Stand-in for Minecraft's ButtonWidget (class_4185); not the game's code.
package net.minecraft;

/** A button that runs its press action when clicked (or Enter/Space while focused). */
public class class_4185 extends class_339 {
    private final class_4241 onPress;

    protected class_4185(int x, int y, int width, int height, class_2561 message, class_4241 onPress) {
        super(x, y, width, height, message);
        this.onPress = onPress;
    }

    public static class_7840 method_46430(class_2561 message, class_4241 onPress) {
        return new class_7840(message, onPress);
    }

    @Override
    protected void onClick(double mouseX, double mouseY) { onPress.onPress(this); }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        if (!active || !visible || !method_25370() || (keyCode != 257 && keyCode != 32 && keyCode != 335)) return false;
        // No click sound plays here, unlike the game's button.
        onPress.onPress(this);
        return true;
    }

    /** What a press does. */
    @FunctionalInterface
    public interface class_4241 {
        void onPress(class_4185 button);
    }

    /** Builder: message and action, then dimensions. */
    public static class class_7840 {
        private final class_2561 message;
        private final class_4241 onPress;
        private int x, y, width = 150, height = 20;

        class_7840(class_2561 message, class_4241 onPress) {
            this.message = message;
            this.onPress = onPress;
        }

        public class_7840 method_46434(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            return this;
        }

        public class_4185 method_46431() { return new class_4185(x, y, width, height, message, onPress); }
    }
}
