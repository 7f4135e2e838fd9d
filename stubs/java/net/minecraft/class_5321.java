/* Stand-in for Minecraft 1.21.1: class_5321, RegistryKey: equal when their ids are. */
package net.minecraft;

public record class_5321<T>(class_2960 value) {
    public class_2960 method_29177() {
        return value;
    }
}
