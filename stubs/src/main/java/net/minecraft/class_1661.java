// Stand-in for Minecraft's PlayerInventory (class_1661); not the game's code.
package net.minecraft;

/** 36 main slots (0-8 the hotbar), 4 armor slots (36 feet to 39 head) and the offhand (40). */
public class class_1661 extends class_1277 {
    private final class_1657 player;
    public int field_7545;   // selected hotbar slot

    public class_1661(class_1657 player) {
        super(41);
        this.player = player;
    }

    /** Puts the stack into matching stacks and then empty main slots; what does not fit is dropped. */
    public void method_7398(class_1799 stack) {
        for (int pass = 0; pass < 2 && !stack.method_7960(); pass++) {
            for (int i = 0; i < 36 && !stack.method_7960(); i++) {
                class_1799 s = method_5438(i);
                // Merging scans main slots 0 to 35 in order; Minecraft first tries the selected
                // hotbar slot and the offhand.
                if (pass == 0 && !s.method_7960() && s.method_7909() == stack.method_7909()
                        && java.util.Objects.equals(s.method_7969(), stack.method_7969())) {
                    int move = Math.max(0, Math.min(stack.method_7947(), s.method_7909().method_7882() - s.method_7947()));
                    s.method_7939(s.method_7947() + move);
                    stack.method_7934(move);
                } else if (pass == 1 && s.method_7960()) {
                    method_5447(i, stack.method_7972());
                    stack.method_7939(0);
                }
            }
        }
        if (!stack.method_7960()) player.method_7328(stack, false);
    }

    public int count(class_1792 item) {
        int n = 0;
        for (int i = 0; i < method_5439(); i++) if (method_5438(i).method_7909() == item) n += method_5438(i).method_7947();
        return n;
    }
}
