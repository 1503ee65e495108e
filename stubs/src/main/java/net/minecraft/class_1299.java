// Stand-in for Minecraft's EntityType (class_1299); not the game's code.
package net.minecraft;

import java.util.function.BiFunction;

/** An entity kind: its id, size and how to make one. */
public class class_1299<T extends class_1297> {
    public static final class_1299<class_1677> field_6049 = new class_1299<>("small_fireball", 0.3125f, 0.3125f, class_1677::new);
    public static final class_1299<class_1680> field_6068 = new class_1299<>("snowball", 0.25f, 0.25f, class_1680::new);
    public static final class_1299<class_1684> field_6082 = new class_1299<>("ender_pearl", 0.25f, 0.25f, class_1684::new);
    public static final class_1299<class_1667> field_6122 = new class_1299<>("arrow", 0.5f, 0.5f, class_1667::new);
    public static final class_1299<class_1687> field_6130 = new class_1299<>("wither_skull", 0.3125f, 0.3125f, class_1687::new);
    /**
     * With no factory, method_5883 throws a NullPointerException for players and items;
     * Minecraft's player type gives null there and its item type makes an item entity.
     */
    public static final class_1299<class_1657> PLAYER = new class_1299<>("player", 0.6f, 1.8f, null);
    public static final class_1299<class_1542> ITEM = new class_1299<>("item", 0.25f, 0.25f, null);
    public static final class_1299<class_1642> ZOMBIE = new class_1299<>("zombie", 0.6f, 1.95f, class_1642::new);
    public static final class_1299<class_1613> SKELETON = new class_1299<>("skeleton", 0.6f, 1.99f, class_1613::new);
    public static final class_1299<class_1628> SPIDER = new class_1299<>("spider", 1.4f, 0.9f, class_1628::new);
    public static final class_1299<class_1548> CREEPER = new class_1299<>("creeper", 0.6f, 1.7f, class_1548::new);
    public static final class_1299<class_1528> WITHER = new class_1299<>("wither", 0.9f, 3.5f, class_1528::new);
    public static final class_1299<class_1308> COW = new class_1299<>("cow", 0.9f, 1.4f, class_1308::new);

    final String id;
    final float width;
    final float height;
    private final BiFunction<class_1299<T>, class_1937, T> factory;

    private class_1299(String id, float width, float height, BiFunction<class_1299<T>, class_1937, T> factory) {
        this.id = id;
        this.width = width;
        this.height = height;
        this.factory = factory;
    }

    /** A new entity of this kind in the world (not yet spawned). */
    public T method_5883(class_1937 world) { return factory.apply(this, world); }

    @Override
    public String toString() { return id; }
}
