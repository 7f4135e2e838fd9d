/*
 * Stand-in for Minecraft 1.21.1: class_703, Particle. The stand-in world is flat ground at
 * class_638.GROUND_Y, which a colliding particle stops on.
 */
package net.minecraft;

/**
 * Particle state (position, velocity, age and lifetime), advanced one tick by method_3070.
 */
public abstract class class_703 {
    protected final class_5819 field_3840 = class_5819.method_43047();
    protected double field_3874;
    protected double field_3854;
    protected double field_3871;
    protected double field_3858;
    protected double field_3838;
    protected double field_3856;
    protected double field_3852;
    protected double field_3869;
    protected double field_3850;
    protected int field_3866;
    protected int field_3847;
    protected float field_3861 = 1.0F;
    protected float field_3842 = 1.0F;
    protected float field_3859 = 1.0F;
    protected float field_3841 = 1.0F;
    protected boolean field_3862 = true;
    protected boolean field_3845;
    boolean dead;

    protected class_703(class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        this.field_3874 = this.field_3858 = x;
        this.field_3854 = this.field_3838 = y;
        this.field_3871 = this.field_3856 = z;
        this.field_3852 = velocityX;
        this.field_3869 = velocityY;
        this.field_3850 = velocityZ;
    }

    /**
     * Unlike the game's tick, this one neither copies position to the previous-position fields nor
     * applies gravity or velocity damping.
     */
    public void method_3070() {
        if (field_3866++ >= field_3847) {
            method_3085();
        } else {
            method_3069(field_3852, field_3869, field_3850);
        }
    }

    public abstract class_3999 method_18122();

    public void method_3085() {
        dead = true;
    }

    public void method_3069(double dx, double dy, double dz) {
        field_3845 = field_3862 && field_3854 + dy <= class_638.GROUND_Y;
        if (field_3845) {
            dy = class_638.GROUND_Y - field_3854;
        }
        field_3874 += dx;
        field_3854 += dy;
        field_3871 += dz;
    }
}
