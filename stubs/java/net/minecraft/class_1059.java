/* Stand-in for Minecraft 1.21.1: class_1059, SpriteAtlasTexture (a return type only). */
package net.minecraft;

public class class_1059 {
}
