// Stand-in for Minecraft's Registries (class_7923); not the game's code.
package net.minecraft;

/** The registries of items, enchantments and status effects. */
public final class class_7923 {
    public static final class_7922<class_1792> field_41178 = new class_7922<>(new class_2960("air"));
    public static final class_2378<class_1887> field_41176 = new class_2378<>();
    public static final class_2378<class_1291> field_41174 = new class_2378<>();

    private class_7923() {}

    // The registries are filled by these classes' static init; touching either side first fills them all.
    static {
        for (Class<?> c : new Class<?>[] {class_1802.class, class_1893.class, class_1294.class}) {
            try {
                Class.forName(c.getName(), true, c.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
