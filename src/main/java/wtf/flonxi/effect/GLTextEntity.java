/*
 * Tracks one floating element whose y drops 0.015 per tick and which marks itself removed after 40
 * ticks.
 */
package wtf.flonxi.effect;

public class GLTextEntity {
    public double x, y, z;
    public int ticksAlive;
    public final int maxTicks = 40;
    public boolean removed = false;

    public GLTextEntity(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.ticksAlive = 0;
    }

    public void tick() {
        ticksAlive++;
        y -= 0.015D;
        if (ticksAlive >= maxTicks) {
            removed = true;
        }
    }

    /**
     * Fades linearly: tick 20 gives 0.5, tick 40 gives 0.
     */
    public float getAlpha() {
        return Math.max(0f, 1f - (ticksAlive / (float) maxTicks));
    }

    /**
     * Grows from 0 to 0.05 over the first 5 ticks.
     */
    public float getScale() {
        if (ticksAlive < 5) {
            return 0.05f * (ticksAlive / 5f);
        }
        return 0.05f;
    }
}
