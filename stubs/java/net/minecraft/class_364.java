/* Stand-in for Minecraft 1.21.1: class_364, Element. */
package net.minecraft;

public interface class_364 {
}
