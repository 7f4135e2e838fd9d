/* Stand-in for Minecraft 1.21.1: class_2398, ParticleTypes (those the mod uses), registered under their real ids. */
package net.minecraft;

public class class_2398 {
    public static final class_2400 field_11203 = register("poof");
    public static final class_2400 field_11204 = register("cloud");
    public static final class_2400 field_11205 = register("crit");
    public static final class_2400 field_11207 = register("end_rod");
    public static final class_2400 field_11208 = register("enchanted_hit");
    public static final class_2400 field_11214 = register("portal");
    public static final class_2400 field_11215 = register("enchant");
    public static final class_2400 field_11216 = register("dragon_breath");
    public static final class_2400 field_11219 = register("mycelium");
    public static final class_2400 field_11220 = register("totem_of_undying");
    public static final class_2400 field_11221 = register("explosion_emitter");
    public static final class_2400 field_11227 = register("sweep_attack");
    public static final class_2400 field_11239 = register("lava");
    public static final class_2400 field_11240 = register("flame");
    public static final class_2400 field_11248 = register("firework");
    public static final class_2400 field_11249 = register("witch");
    public static final class_2400 field_23190 = register("reverse_portal");
    public static final class_2400 field_28013 = register("snowflake");
    public static final class_2400 field_29644 = register("electric_spark");
    public static final class_2400 field_38908 = register("sonic_boom");
    public static final class_2400 field_46763 = register("dust_plume");
    public static final class_2400 field_47494 = register("gust");
    public static final class_2400 field_50247 = register("trial_spawner_detection_ominous");

    private static class_2400 register(String path) {
        // Every type here is made without the always-show flag that the game sets on some of them,
        // such as explosion_emitter.
        return class_2378.method_10230(class_7923.field_41180, class_2960.method_60655("minecraft", path), new class_2400());
    }
}
