/* Stand-in for Minecraft 1.21.1: class_1887, Enchantment (a type argument only). */
package net.minecraft;

public final class class_1887 {
    private class_1887() {
    }
}
