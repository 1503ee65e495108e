/*
 * Only sends the player text: one message when the power is applied and another each time it is
 * used. The second argument is false for the first message and true for the second.
 */
package origins.goose;

import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

/**
 * Admin panel power. Notifies the player when applied and when used.
 */
public class MaceMetaPower extends Power {
  public MaceMetaPower(class_2960 id, String name, String desc) {
    super(id, name, desc, true);
  }

  @Override
  public void onApply(class_3222 player) {
    player.method_7353(class_2561.method_43470("§c§lMaceMeta §7activated. Press §fG §7to open admin panel."), false);
  }

  @Override
  public void use(class_3222 player) {
    player.method_7353(class_2561.method_43470("§c§lMaceMeta §7panel opened."), true);
  }
}
