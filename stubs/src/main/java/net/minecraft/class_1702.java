// Stand-in for Minecraft's HungerManager (class_1702); not the game's code.
package net.minecraft;

/** Food level (0 to 20), saturation and exhaustion: every 4 exhaustion costs saturation, then food. */
public class class_1702 {
    private int foodLevel = 20;
    private float saturation = 5;
    private float exhaustion;

    public int method_7586() { return foodLevel; }

    /** Takes a saved player's food level, saturation and exhaustion. */
    void copyFrom(class_1702 saved) {
        foodLevel = saved.foodLevel;
        saturation = saved.saturation;
        exhaustion = saved.exhaustion;
    }

    public void method_7580(int foodLevel) { this.foodLevel = foodLevel; }

    public float method_7589() { return saturation; }

    public float getExhaustion() { return exhaustion; }

    public boolean method_7587() { return foodLevel < 20; }

    public void method_7585(int food, float saturationModifier) {
        foodLevel = Math.min(foodLevel + food, 20);
        saturation = Math.min(saturation + food * saturationModifier * 2, foodLevel);
    }

    public void method_7583(float amount) { exhaustion = Math.min(exhaustion + amount, 40); }

    /**
     * Only drains food; Minecraft's update also heals or starves the player and spares food in
     * peaceful.
     */
    public void method_7588(class_1657 player) {
        if (exhaustion > 4) {
            exhaustion -= 4;
            if (saturation > 0) saturation = Math.max(saturation - 1, 0);
            else foodLevel = Math.max(foodLevel - 1, 0);
        }
    }
}
