/* Stand-in for Minecraft 1.21.1: class_4003, SpriteBillboardParticle. */
package net.minecraft;

public abstract class class_4003 extends class_3940 {
    class_1058 sprite;

    protected class_4003(class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        super(world, x, y, z, velocityX, velocityY, velocityZ);
    }

    protected void method_18141(class_1058 sprite) {
        this.sprite = sprite;
    }
}
