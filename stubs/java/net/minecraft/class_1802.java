/* Stand-in for Minecraft 1.21.1: class_1802, Items (the mace alone). */
package net.minecraft;

public class class_1802 {
    public static final class_1792 field_49814 = new class_1792();
}
