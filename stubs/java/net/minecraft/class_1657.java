/* Stand-in for Minecraft 1.21.1: class_1657, PlayerEntity. */
package net.minecraft;

public abstract class class_1657 extends class_1309 {
}
