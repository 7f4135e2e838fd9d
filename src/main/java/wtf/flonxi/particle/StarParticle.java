/*
 * Defines a drifting particle with a random sprite, size, lifetime and spin. It fades along a
 * quadratic curve, shrinks 3 percent per tick and falls slowly, and only its horizontal speed
 * decays. The nested Factory creates one per spawn request, all sharing one sprite provider.
 */
package wtf.flonxi.particle;

import net.minecraft.class_2400;
import net.minecraft.class_3999;
import net.minecraft.class_4002;
import net.minecraft.class_4003;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;

public class StarParticle extends class_4003 {
    private final class_4002 spriteProvider;
    private float rotationAngle;
    private final float rotationSpeed;

    protected StarParticle(class_638 world, double x, double y, double z,
                           double velocityX, double velocityY, double velocityZ,
                           class_4002 spriteProvider) {
        super(world, x, y, z, velocityX, velocityY, velocityZ);
        this.spriteProvider = spriteProvider;
        this.method_18141(spriteProvider.method_18139(this.field_3840));
        // The lifetime is 20 plus method_43048(20); method_3070 measures progress and removal
        // against it.
        this.field_3847 = 20 + this.field_3840.method_43048(20);
        this.field_17867 = 0.3f + this.field_3840.method_43057() * 0.4f;
        this.field_3852 = velocityX;
        this.field_3869 = velocityY;
        this.field_3850 = velocityZ;
        // The start angle is drawn from 0 to 2π and the spin per tick from -0.2 up to 0.2, using
        // Math.random rather than field_3840.
        this.rotationAngle = (float) (Math.random() * Math.PI * 2);
        this.rotationSpeed = (float) (Math.random() * 0.4f - 0.2f);
        this.field_3862 = false;
        this.field_3841 = 1.0f;
        this.field_3842 = 0.9f + this.field_3840.method_43057() * 0.1f;
        this.field_3859 = 0.3f + this.field_3840.method_43057() * 0.4f;
        this.field_3861 = 1.0f;
    }

    @Override
    public void method_3070() {
        this.field_3858 = this.field_3874;
        this.field_3838 = this.field_3854;
        this.field_3856 = this.field_3871;
        if (this.field_3866++ >= this.field_3847) {
            this.method_3085();
        } else {
            // This is computed after the increment, so it reaches 1.0 on the last tick before
            // removal. With a lifetime of 20, a counter of 10 gives 0.5 and field_3841 = 1 - 0.25
            // = 0.75, and a counter of 20 gives 0. The float cast avoids integer division, which
            // would hold progress at 0 until the end.
            float progress = (float) this.field_3866 / this.field_3847;
            this.field_3841 = 1.0f - progress * progress;
            // The size shrinks geometrically: after 20 ticks it is about 0.97^20 ≈ 0.54 of its
            // starting value.
            this.field_17867 *= 0.97f;
            // Unlike the horizontal parts, the vertical speed is never damped, so a particle
            // starting at rest falls 0.04 per tick after ten ticks.
            this.field_3869 -= 0.004;
            this.rotationAngle += this.rotationSpeed;
            this.method_3069(this.field_3852, this.field_3869, this.field_3850);
            this.field_3852 *= 0.96;
            this.field_3850 *= 0.96;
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
            // Each call builds a new StarParticle that shares this factory's provider.
            return new StarParticle(world, x, y, z, velocityX, velocityY, velocityZ, this.spriteProvider);
        }
    }
}
