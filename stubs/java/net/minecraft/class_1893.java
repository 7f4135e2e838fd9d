/* Stand-in for Minecraft 1.21.1: class_1893, Enchantments: the keys the mod matches, with their real ids. */
package net.minecraft;

/**
 * Makes enchantment keys from ids alone; Minecraft's keys also name their registry.
 */
public class class_1893 {
    public static final class_5321<class_1887> field_9124 = of("fire_aspect");
    public static final class_5321<class_1887> field_9113 = of("binding_curse");
    public static final class_5321<class_1887> field_9109 = of("vanishing_curse");
    public static final class_5321<class_1887> field_9122 = of("frost_walker");
    public static final class_5321<class_1887> field_50159 = of("wind_burst");
    public static final class_5321<class_1887> field_50157 = of("density");
    public static final class_5321<class_1887> field_50158 = of("breach");

    private static class_5321<class_1887> of(String path) {
        return new class_5321<>(class_2960.method_60655("minecraft", path));
    }
}
