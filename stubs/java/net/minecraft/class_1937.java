/* Stand-in for Minecraft 1.21.1: class_1937, World. */
package net.minecraft;

public abstract class class_1937 {
    public final boolean field_9236;

    protected class_1937(boolean isClient) {
        this.field_9236 = isClient;
    }
}
