/* Stand-in for Minecraft 1.21.1: class_3966, EntityHitResult (a parameter type only). */
package net.minecraft;

public class class_3966 {
}
