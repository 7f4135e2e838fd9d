/* Stand-in for Minecraft 1.21.1: class_1269, ActionResult (PASS, the one the mod returns). */
package net.minecraft;

public enum class_1269 {
    field_5811
}
