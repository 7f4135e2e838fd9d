/* Stand-in for Minecraft 1.21.1: class_3675, InputUtil, with class_307, its Type. */
package net.minecraft;

public class class_3675 {
    public enum class_307 {
        field_1668
    }
}
