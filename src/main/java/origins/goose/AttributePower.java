package origins.goose;

/** Passive power that applies an attribute modifier while active. */
public class AttributePower extends Power {

    private final net.minecraft.class_1320 attribute;
    private final double value;
    private final net.minecraft.class_1322.class_1323 operation;
    private final java.util.UUID modUuid;
    private final String modName;

    /**
     * The modifier UUID depends only on id, so two powers built with the same id share one
     * modifier.
     */
    public AttributePower(net.minecraft.class_2960 id, String name, String desc, boolean positive,
                          net.minecraft.class_1320 attribute, double value,
                          net.minecraft.class_1322.class_1323 operation) {
        super(id, name, desc, positive);
        this.attribute = attribute;
        this.value     = value;
        this.operation = operation;
        // Stable UUID derived from power ID so we can remove the same modifier
        this.modUuid   = OriginsNetworking.uuidFor(id.toString());
        this.modName   = id.toString();
    }

    @Override
    public void onApply(net.minecraft.class_3222 player) {
        net.minecraft.class_1324 instance = player.method_5996(attribute);
        // A player without this attribute gets no modifier and no error.
        if (instance == null) return;
        // Remove first to avoid duplicates if already applied
        instance.method_6200(modUuid);
        // Keyed by a fixed UUID with the power ID as name, so onRemove can find it by UUID alone
        // and repeated onApply leaves one modifier.
        instance.method_26837(new net.minecraft.class_1322(modUuid, modName, value, operation));
    }

    @Override
    public void onRemove(net.minecraft.class_3222 player) {
        net.minecraft.class_1324 instance = player.method_5996(attribute);
        if (instance == null) return;
        instance.method_6200(modUuid);
    }
}
