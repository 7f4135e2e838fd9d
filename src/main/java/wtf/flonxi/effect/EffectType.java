/*
 * Selectable particle effect kinds, each with its menu translation key, plus a nested two-value
 * Mode enum.
 */
package wtf.flonxi.effect;

public enum EffectType {
    NONE,
    EXPLOSION,
    STARS,
    SNOWBALL,
    RANDOM;

    /**
     * Cycles in declaration order, wrapping RANDOM back to NONE.
     */
    public EffectType next() {
        EffectType[] values = values();
        return values[(ordinal() + 1) % values.length];
    }

    public String getTranslationKey() {
        return switch (this) {
            case NONE -> "maceeffect.menu.none";
            case EXPLOSION -> "maceeffect.menu.explosion";
            case STARS -> "maceeffect.menu.stars";
            case SNOWBALL -> "maceeffect.menu.snowball";
            case RANDOM -> "maceeffect.menu.random";
        };
    }

    public enum Mode {
        MLG,
        ORTHODOX
    }
}
