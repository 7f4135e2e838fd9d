/* Stand-in for Minecraft 1.21.1: class_7923, Registries (the particle types). */
package net.minecraft;

public class class_7923 {
    public static final class_2378<class_2396<?>> field_41180 = new class_2378.Simple<>();
}
