/* Stand-in for Minecraft 1.21.1: class_1268, Hand (its constants named plainly). */
package net.minecraft;

public enum class_1268 {
    MAIN_HAND,
    OFF_HAND
}
