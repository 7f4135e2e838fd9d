/* Stand-in for Minecraft 1.21.1: class_2394, ParticleEffect; its toString names it for the stand-in client. */
package net.minecraft;

public interface class_2394 {
}
