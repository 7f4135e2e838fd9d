/* Stand-in for Minecraft 1.21.1: class_327, TextRenderer; every character is 6 units wide. */
package net.minecraft;

public class class_327 {
    public int method_27525(class_5348 text) {
        return text.getString().length() * 6;
    }
}
