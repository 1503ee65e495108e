// Stand-in for Minecraft's PlayerInventory (class_1661); not the game's code.
package net.minecraft;

import java.util.Arrays;

/** 36 main slots (0-8 the hotbar), 4 armor slots (36 feet to 39 head) and the offhand (40). */
public class class_1661 implements class_1263 {
    private final class_1799[] stacks = new class_1799[41];
    private final class_1657 player;
    public int field_7545;   // selected hotbar slot

    public class_1661(class_1657 player) {
        this.player = player;
        Arrays.fill(stacks, class_1799.field_8037);
    }

    @Override
    public int method_5439() { return stacks.length; }

    @Override
    public class_1799 method_5438(int slot) { return stacks[slot]; }

    @Override
    public void method_5447(int slot, class_1799 stack) { stacks[slot] = stack; }

    /** Puts the stack into matching stacks and then empty main slots; what does not fit is dropped. */
    public void method_7398(class_1799 stack) {
        for (int pass = 0; pass < 2 && !stack.method_7960(); pass++) {
            for (int i = 0; i < 36 && !stack.method_7960(); i++) {
                class_1799 s = stacks[i];
                if (pass == 0 && !s.method_7960() && s.method_7909() == stack.method_7909()
                        && java.util.Objects.equals(s.method_7969(), stack.method_7969())) {
                    int move = Math.min(stack.method_7947(), s.method_7909().method_7882() - s.method_7947());
                    s.method_7939(s.method_7947() + Math.max(0, move));
                    stack.method_7934(Math.max(0, move));
                } else if (pass == 1 && s.method_7960()) {
                    stacks[i] = stack.method_7972();
                    stack.method_7939(0);
                }
            }
        }
        if (!stack.method_7960()) player.method_7328(stack, false);
    }

    public int count(class_1792 item) {
        return Arrays.stream(stacks).filter(s -> s.method_7909() == item).mapToInt(class_1799::method_7947).sum();
    }
}
