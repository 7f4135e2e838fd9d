/* Stand-in for Minecraft 1.21.1: class_5348, StringVisitable. */
package net.minecraft;

public interface class_5348 {
    String getString();
}
