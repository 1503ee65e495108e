package origins.goose;

/** Passive: player catches fire in direct sunlight (if no helmet and exposed to sky). */
public class BurnInDaylightPower extends Power {

    public BurnInDaylightPower(net.minecraft.class_2960 id, String name, String desc) {
        super(id, name, desc, false); // not a "positive" active power
    }

    @Override
    public void tick(net.minecraft.class_3222 player) {
        // Phantomized players don't burn
        OriginComponent comp = OriginsComponents.ORIGIN.get(player);
        // Checked first, so phantomized players skip the time and sky tests.
        if (comp.isPhantomized()) return;

        net.minecraft.class_1937 world = player.method_37908();

        // Time of day in a 24000-tick cycle; a negative world time gives a negative remainder,
        // which counts as not day.
        long time = world.method_8532() % 24000L;
        boolean isDay = time >= 0 && time < 12786;

        if (isDay && !world.method_8419()
                && world.method_8311(player.method_24515())) {
            net.minecraft.class_1799 helmet =
                player.method_6118(net.minecraft.class_1304.field_6169);
            if (helmet.method_7960()) {
                // Reapplied every tick, so burning is renewed until one of the conditions above
                // stops holding.
                player.method_5639(8);
            }
        }
    }
}
