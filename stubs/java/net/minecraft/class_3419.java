/* Stand-in for Minecraft 1.21.1: class_3419, SoundCategory (the constant the mod uses). */
package net.minecraft;

public enum class_3419 {
    field_15248
}
