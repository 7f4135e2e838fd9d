/*
 * Defines a falling particle that picks a random sprite, lives for a randomized number of ticks,
 * and sinks under a constant pull while all three velocity parts decay, with extra horizontal
 * damping when field_3845 is set; the nested Factory builds one per spawn request.
 */
package wtf.flonxi.particle;

import net.minecraft.class_2400;
import net.minecraft.class_3999;
import net.minecraft.class_4002;
import net.minecraft.class_4003;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;

public class SnowballParticle extends class_4003 {
    private final class_4002 spriteProvider;

    protected SnowballParticle(class_638 world, double x, double y, double z,
                                double velocityX, double velocityY, double velocityZ,
                                class_4002 spriteProvider) {
        super(world, x, y, z, velocityX, velocityY, velocityZ);
        this.spriteProvider = spriteProvider;
        // The sprite is chosen once here from the provider with the random source field_3840;
        // method_3070 never changes it.
        this.method_18141(spriteProvider.method_18139(this.field_3840));
        // The lifetime is 15 plus method_43048(15), and method_3070 removes the particle once its
        // counter reaches this value.
        this.field_3847 = 15 + this.field_3840.method_43048(15);
        this.field_17867 = 0.2f + this.field_3840.method_43057() * 0.3f;
        this.field_3862 = true;
        this.field_3861 = 1.0f;
        this.field_3842 = 1.0f;
        this.field_3859 = 1.0f;
    }

    @Override
    public void method_3070() {
        // These copies are taken before moving, so they hold the values from the start of this
        // tick.
        this.field_3858 = this.field_3874;
        this.field_3838 = this.field_3854;
        this.field_3856 = this.field_3871;
        // The post-increment compares the old counter value, so with a lifetime of 20 the particle
        // moves only while that value is below 20.
        if (this.field_3866++ >= this.field_3847) {
            this.method_3085();
        } else {
            // Gravity comes before the move and damping after it: from rest the first tick moves
            // by -0.04 and leaves -0.0392, and the second moves by -0.0792.
            this.field_3869 -= 0.04;
            this.method_3069(this.field_3852, this.field_3869, this.field_3850);
            this.field_3852 *= 0.98;
            this.field_3869 *= 0.98;
            this.field_3850 *= 0.98;
            // When field_3845 is true the horizontal parts take a further factor of 0.7, so each
            // tick they keep 0.98 × 0.7 = 0.686 of their value, while the vertical part keeps
            // 0.98.
            if (this.field_3845) {
                this.field_3852 *= 0.7;
                this.field_3850 *= 0.7;
            }
        }
    }

    @Override
    public class_3999 method_18122() {
        return class_3999.field_17829;
    }

    public static class Factory implements class_707<class_2400> {
        private final class_4002 spriteProvider;

        public Factory(class_4002 spriteProvider) {
            this.spriteProvider = spriteProvider;
        }

        @Override
        public class_703 method_3090(class_2400 parameters, class_638 world,
                double x, double y, double z,
                double velocityX, double velocityY, double velocityZ) {
            // Each call builds a new particle that shares the provider passed to this factory.
            return new SnowballParticle(world, x, y, z, velocityX, velocityY, velocityZ, this.spriteProvider);
        }
    }
}
