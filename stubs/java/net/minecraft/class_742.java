/* Stand-in for Minecraft 1.21.1: class_742, AbstractClientPlayerEntity. */
package net.minecraft;

public abstract class class_742 extends class_1657 {
    public final class_638 field_17892;

    class_742(class_638 world) {
        this.field_17892 = world;
    }
}
