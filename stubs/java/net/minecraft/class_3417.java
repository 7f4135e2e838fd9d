/* Stand-in for Minecraft 1.21.1: class_3417, SoundEvents (those the mod plays), with their real ids. */
package net.minecraft;

/**
 * Unlike Minecraft's, these events are unregistered and hold only their id.
 */
public class class_3417 {
    public static final class_3414 field_17265 = new class_3414("block.bell.use");
    public static final class_3414 field_14865 = new class_3414("entity.lightning_bolt.thunder");
    public static final class_3414 field_15188 = new class_3414("entity.firework_rocket.large_blast");
    public static final class_3414 field_14882 = new class_3414("entity.firework_rocket.twinkle_far");
    public static final class_3414 field_15195 = new class_3414("ui.toast.challenge_complete");
    public static final class_3414 field_14627 = new class_3414("entity.experience_orb.pickup");
}
