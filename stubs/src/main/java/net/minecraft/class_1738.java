// Stand-in for Minecraft's ArmorItem (class_1738); not the game's code.
package net.minecraft;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

/** A piece of armor worn in one slot, giving its protection as an ARMOR modifier there. */
public class class_1738 extends class_1792 {
    private final Multimap<class_1320, class_1322> modifiers;

    public class_1738(class_1304 slot, int protection) {
        // No durability and only an armor modifier; Minecraft's armor wears out and also gives
        // toughness.
        super(1, 0, null, slot);
        UUID id = UUID.nameUUIDFromBytes(("armor_" + slot.name()).getBytes(StandardCharsets.UTF_8));
        modifiers = ImmutableMultimap.of(class_5134.field_23724,
                new class_1322(id, "Armor modifier", protection, class_1322.class_1323.field_6328));
    }

    @Override
    public Multimap<class_1320, class_1322> method_7844(class_1304 slot) {
        return slot == getEquipmentSlot() ? modifiers : ImmutableMultimap.of();
    }
}
