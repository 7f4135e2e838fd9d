/* Stand-in for Minecraft 1.21.1: class_5743, DustColorTransitionParticleEffect; named with its colours. */
package net.minecraft;

import org.joml.Vector3f;

/**
 * Scale is dropped here, unlike the game's effect, which keeps it.
 */
public class class_5743 implements class_2394 {
    private final Vector3f fromColor;
    private final Vector3f toColor;

    public class_5743(Vector3f fromColor, Vector3f toColor, float scale) {
        this.fromColor = fromColor;
        this.toColor = toColor;
    }

    @Override
    public String toString() {
        return "minecraft:dust_color_transition " + class_2390.hex(fromColor) + " to " + class_2390.hex(toColor);
    }
}
