/* Stand-in for Minecraft 1.21.1: class_1792, Item. */
package net.minecraft;

public class class_1792 {
}
