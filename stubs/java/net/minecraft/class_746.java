/* Stand-in for Minecraft 1.21.1: class_746, ClientPlayerEntity. */
package net.minecraft;

public class class_746 extends class_742 {
    class_746(class_638 world) {
        super(world);
    }
}
