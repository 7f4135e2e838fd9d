/* Stand-in for Minecraft 1.21.1: class_4002, SpriteProvider. */
package net.minecraft;

public interface class_4002 {
    class_1058 method_18139(class_5819 random);
}
