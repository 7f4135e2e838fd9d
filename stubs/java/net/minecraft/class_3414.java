/* Stand-in for Minecraft 1.21.1: class_3414, SoundEvent. */
package net.minecraft;

public class class_3414 {
    final class_2960 id;

    class_3414(String path) {
        this.id = class_2960.method_60655("minecraft", path);
    }
}
