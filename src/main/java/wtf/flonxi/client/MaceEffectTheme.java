/*
 * Maps an item's enchantments to one of nine visual themes, each carrying a translation key and
 * two colors in both int and float-vector form. fromStack walks the enchantment entries in order
 * and returns the theme of the first entry that matches either a fixed key or a keyword in its id
 * path. It falls back to NEUTRAL when nothing matches.
 */
package wtf.flonxi.client;

import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_1893;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_6880;
import net.minecraft.class_9304;

import org.joml.Vector3f;

public enum MaceEffectTheme {
    /**
     * Each constant gives its key suffix, primary and secondary colors as hex ints, then dust and
     * transition colors as float vectors; nothing here converts between the two forms.
     */
    NEUTRAL("neutral", 0xE8F1FF, 0x8290A6, new Vector3f(0.88F, 0.94F, 1.0F), new Vector3f(0.42F, 0.50F, 0.64F)),
    FIRE("fire", 0xFF7A18, 0xFF2518, new Vector3f(1.0F, 0.34F, 0.04F), new Vector3f(1.0F, 0.78F, 0.08F)),
    CURSE("curse", 0xB85CFF, 0x3F0F73, new Vector3f(0.72F, 0.18F, 1.0F), new Vector3f(0.16F, 0.02F, 0.34F)),
    FROST("frost", 0x72E8FF, 0xD9FCFF, new Vector3f(0.35F, 0.88F, 1.0F), new Vector3f(0.86F, 1.0F, 1.0F)),
    POISON("poison", 0x80FF4A, 0x173D12, new Vector3f(0.38F, 1.0F, 0.18F), new Vector3f(0.03F, 0.25F, 0.02F)),
    WIND("wind", 0xC7FFF1, 0x60D9FF, new Vector3f(0.62F, 1.0F, 0.92F), new Vector3f(0.25F, 0.76F, 1.0F)),
    DENSITY("density", 0xFFD66B, 0x9B6B20, new Vector3f(1.0F, 0.74F, 0.22F), new Vector3f(0.65F, 0.34F, 0.08F)),
    BREACH("breach", 0x77FFE7, 0x155D72, new Vector3f(0.28F, 1.0F, 0.86F), new Vector3f(0.04F, 0.30F, 0.42F)),
    ENDER("ender", 0x1E8C8C, 0x8C1E8C, new Vector3f(0.12F, 0.55F, 0.55F), new Vector3f(0.55F, 0.12F, 0.55F));

    public final String translationKey;
    public final int primaryColor;
    public final int secondaryColor;
    public final Vector3f dustColor;
    public final Vector3f transitionColor;

    MaceEffectTheme(String translationKey, int primaryColor, int secondaryColor, Vector3f dustColor, Vector3f transitionColor) {
        // Only the suffix is passed in and the shared prefix is added here, so FIRE stores
        // "maceeffect.theme.fire".
        this.translationKey = "maceeffect.theme." + translationKey;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.dustColor = dustColor;
        this.transitionColor = transitionColor;
    }

    public static MaceEffectTheme fromStack(class_1799 stack) {
        // Returns NEUTRAL without reading enchantments when method_7960 is true or method_7942 is
        // false.
        if (stack.method_7960() || !stack.method_7942()) {
            return NEUTRAL;
        }

        class_9304 enchantments = stack.method_58657();
        // The first entry that passes any check below decides the theme, so with several entries
        // the iteration order of method_57534 wins over any priority between themes.
        for (class_6880<class_1887> entry : enchantments.method_57534()) {
            // Exact key checks run before the keyword checks for the same entry; POISON and ENDER
            // have no key check and can only come from the id path.
            if (matches(entry, class_1893.field_9124)) {
                return FIRE;
            }
            if (matches(entry, class_1893.field_9113) || matches(entry, class_1893.field_9109)) {
                return CURSE;
            }
            if (matches(entry, class_1893.field_9122)) {
                return FROST;
            }
            if (matches(entry, class_1893.field_50159)) {
                return WIND;
            }
            if (matches(entry, class_1893.field_50157)) {
                return DENSITY;
            }
            if (matches(entry, class_1893.field_50158)) {
                return BREACH;
            }

            // Other enchantments are themed by keywords in their id path.
            String path = entry.method_40230()
                    .map(class_5321::method_29177)
                    .map(class_2960::method_12832)
                    .orElse("");
            // contains matches anywhere in the path and the checks run top to bottom, so a path
            // such as "ice_flame" hits the flame test first and returns FIRE, never FROST.
            if (path.contains("fire") || path.contains("flame")) {
                return FIRE;
            }
            if (path.contains("curse") || path.contains("void") || path.contains("hex")) {
                return CURSE;
            }
            if (path.contains("frost") || path.contains("freeze") || path.contains("ice")) {
                return FROST;
            }
            if (path.contains("poison") || path.contains("venom") || path.contains("toxic")) {
                return POISON;
            }
            if (path.contains("ender") || path.contains("warp") || path.contains("teleport")) {
                return ENDER;
            }
        }

        // Reached when no entry matched a key or keyword, including when there are no entries.
        return NEUTRAL;
    }

    private static boolean matches(class_6880<class_1887> entry, class_5321<class_1887> key) {
        return entry.method_40225(key);
    }
}
