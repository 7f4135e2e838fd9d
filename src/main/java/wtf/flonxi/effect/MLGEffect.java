/*
 * Pairs a class_1297 with a start time, both fixed once constructed.
 */
package wtf.flonxi.effect;

import net.minecraft.class_1297;

public class MLGEffect {
    public final class_1297 entity;
    public final long startTime;

    public MLGEffect(class_1297 entity, long startTime) {
        this.entity = entity;
        this.startTime = startTime;
    }
}
