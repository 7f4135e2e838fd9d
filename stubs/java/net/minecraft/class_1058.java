/* Stand-in for Minecraft 1.21.1: class_1058, Sprite: the texture's id alone. */
package net.minecraft;

public class class_1058 {
    final class_2960 id;

    public class_1058(class_2960 id) {
        this.id = id;
    }
}
