/*
 * Holds the effect settings as one shared, mutable instance and copies them to and from
 * maceeffect.properties in the Fabric config directory. load replaces that instance with a fresh
 * object of defaults before reading, so a caller that kept an older reference from get keeps
 * seeing the old values. save writes whatever the current instance holds. Each field is stored
 * under its own name as text: enum constant names, true or false, and a decimal integer. read
 * turns each stored string back into a value and falls back to the field's default on any
 * IllegalArgumentException.
 */
package wtf.flonxi.config;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;
import java.util.function.Function;

import net.fabricmc.loader.api.FabricLoader;

import wtf.flonxi.MaceEffect;
import wtf.flonxi.effect.EffectType;

/**
 * Effect settings shared by the effect menu, the effect manager and the combo HUD, kept in
 * maceeffect.properties in the config directory.
 */
public final class ModConfig {
    /**
     * Resolved once, when the class is first used, so FabricLoader must already be available by
     * then.
     */
    private static final Path CONFIG_PATH = FabricLoader.getInstance().getConfigDir().resolve("maceeffect.properties");
    /**
     * Starts as an object of defaults, so get returns usable values even before load has run.
     */
    private static ModConfig instance = new ModConfig();

    public EffectType effectType = EffectType.EXPLOSION;
    public EffectType.Mode mode = EffectType.Mode.MLG;
    public boolean killEffect = true;
    public boolean mobs = true;
    public boolean slowMotion = true;
    public boolean soundEnabled = true;
    public boolean comboCounter = true;
    /**
     * Percentage. load accepts any int that parses, for example -5 or 900, because no range is
     * applied here.
     */
    public int volume = 100;

    public static ModConfig get() {
        return instance;
    }

    /**
     * A missing file is created with the defaults. A file that cannot be read is logged and leaves
     * every field at its default; an absent key, or a value that does not parse, keeps that
     * field's default.
     */
    public static void load() {
        // The instance is swapped in before anything is read. This lets the save on a missing file
        // write the defaults, and it makes an unreadable file leave defaults rather than the
        // previous values.
        ModConfig config = new ModConfig();
        instance = config;
        if (!Files.exists(CONFIG_PATH)) {
            save();
            return;
        }

        Properties properties = new Properties();
        try (InputStream input = Files.newInputStream(CONFIG_PATH)) {
            properties.load(input);
        } catch (IOException | IllegalArgumentException exception) {
            MaceEffect.LOGGER.warn("Could not load MaceEffect config", exception);
            return;
        }
        // Enum valueOf is case-sensitive and needs the exact constant name, so "stars" is logged
        // and keeps EXPLOSION, while " STARS " works because read trims first.
        config.effectType = read(properties, "effectType", config.effectType, EffectType::valueOf);
        config.mode = read(properties, "mode", config.mode, EffectType.Mode::valueOf);
        config.killEffect = read(properties, "killEffect", config.killEffect, ModConfig::parseBoolean);
        config.mobs = read(properties, "mobs", config.mobs, ModConfig::parseBoolean);
        config.slowMotion = read(properties, "slowMotion", config.slowMotion, ModConfig::parseBoolean);
        config.soundEnabled = read(properties, "soundEnabled", config.soundEnabled, ModConfig::parseBoolean);
        config.comboCounter = read(properties, "comboCounter", config.comboCounter, ModConfig::parseBoolean);
        // Integer.valueOf throws NumberFormatException, a subclass of IllegalArgumentException, so
        // "12a" or "3000000000" both keep 100.
        config.volume = read(properties, "volume", config.volume, Integer::valueOf);
    }

    public static void save() {
        ModConfig config = instance;
        Properties properties = new Properties();
        properties.setProperty("effectType", config.effectType.name());
        properties.setProperty("mode", config.mode.name());
        properties.setProperty("killEffect", Boolean.toString(config.killEffect));
        properties.setProperty("mobs", Boolean.toString(config.mobs));
        properties.setProperty("slowMotion", Boolean.toString(config.slowMotion));
        properties.setProperty("soundEnabled", Boolean.toString(config.soundEnabled));
        properties.setProperty("comboCounter", Boolean.toString(config.comboCounter));
        properties.setProperty("volume", Integer.toString(config.volume));

        try {
            // Creates the config directory if it is absent, so the first save can write the file.
            Files.createDirectories(CONFIG_PATH.getParent());
            try (OutputStream output = Files.newOutputStream(CONFIG_PATH)) {
                // Properties.store writes a comment line and a timestamp line ahead of the
                // entries, and the entries come in no fixed order.
                properties.store(output, "MaceEffect settings");
            }
        } catch (IOException exception) {
            MaceEffect.LOGGER.warn("Could not save MaceEffect config", exception);
        }
    }

    /**
     * Returns the fallback when the key is absent or its trimmed value fails to parse; only
     * IllegalArgumentException and its subclasses are caught.
     */
    private static <T> T read(Properties properties, String key, T fallback, Function<String, T> parser) {
        String value = properties.getProperty(key);
        if (value == null) {
            return fallback;
        }
        try {
            return parser.apply(value.trim());
        } catch (IllegalArgumentException exception) {
            MaceEffect.LOGGER.warn("Ignoring bad MaceEffect config value {}={}", key, value);
            return fallback;
        }
    }

    private static Boolean parseBoolean(String value) {
        // Boolean.valueOf alone would turn any text other than "true" into false. This check makes
        // "yes" throw, so read keeps the default instead, while "TRUE" and "False" still parse in
        // any case.
        if (!value.equalsIgnoreCase("true") && !value.equalsIgnoreCase("false")) {
            throw new IllegalArgumentException(value);
        }
        return Boolean.valueOf(value);
    }
}
