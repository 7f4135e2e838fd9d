/* Stand-in for Minecraft 1.21.1: class_2390, DustParticleEffect; named with its colour. */
package net.minecraft;

import org.joml.Vector3f;

public class class_2390 implements class_2394 {
    private final Vector3f color;

    public class_2390(Vector3f color, float scale) {
        // The scale argument is dropped here; the game keeps it.
        this.color = color;
    }

    static String hex(Vector3f color) {
        return String.format("#%02X%02X%02X", Math.round(color.x * 255), Math.round(color.y * 255), Math.round(color.z * 255));
    }

    @Override
    public String toString() {
        return "minecraft:dust " + hex(color);
    }
}
