/* Stand-in for Minecraft 1.21.1: class_1309, LivingEntity: health, hands and the swing. */
package net.minecraft;

public abstract class class_1309 extends class_1297 {
    public boolean field_6252;
    /**
     * Starts at 0, unlike the game's living entities, which start full.
     */
    float health;
    int swingTicks;
    class_1799 mainHand = class_1799.EMPTY;
    class_1799 offHand = class_1799.EMPTY;

    public class_1799 method_5998(class_1268 hand) {
        return hand == class_1268.MAIN_HAND ? mainHand : offHand;
    }

    public class_1799 method_6047() {
        return mainHand;
    }

    public class_1799 method_6079() {
        return offHand;
    }

    public float method_6032() {
        return health;
    }

    @Override
    public boolean method_5805() {
        return super.method_5805() && health > 0.0F;
    }
}
