/*
 * Keeps seven public boolean toggles, all defaulting to true, that the client reads directly, and
 * persists them as a properties file in the Fabric config directory. load starts from the
 * defaults. If no file exists it writes the defaults out; otherwise it overlays each key that the
 * file contains. save writes all seven toggles. I/O errors are only logged, so load then returns
 * the defaults and save leaves the file as it was. Changes to the fields are kept only if save is
 * called.
 */
package wtf.flonxi.client;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import net.fabricmc.loader.api.FabricLoader;

public final class MaceEffectConfig {
    /**
     * Resolved once when the class loads.
     */
    private static final Path CONFIG_PATH = FabricLoader.getInstance().getConfigDir().resolve("maceeffect-client.properties");

    public boolean enabled = true;
    public boolean highQuality = true;
    public boolean fallTrail = true;
    public boolean shockwave = true;
    public boolean lightning = true;
    public boolean crater = true;
    public boolean screenPulse = true;

    public static MaceEffectConfig load() {
        MaceEffectConfig config = new MaceEffectConfig();
        // On first run a file holding the defaults is written, so there is one to edit later.
        if (!Files.exists(CONFIG_PATH)) {
            config.save();
            return config;
        }

        Properties properties = new Properties();
        // Fields are assigned only after properties.load returns, so a read failure leaves every
        // toggle at its default.
        try (InputStream input = Files.newInputStream(CONFIG_PATH)) {
            properties.load(input);
            config.enabled = readBoolean(properties, "enabled", config.enabled);
            config.highQuality = readBoolean(properties, "highQuality", config.highQuality);
            config.fallTrail = readBoolean(properties, "fallTrail", config.fallTrail);
            config.shockwave = readBoolean(properties, "shockwave", config.shockwave);
            config.lightning = readBoolean(properties, "lightning", config.lightning);
            config.crater = readBoolean(properties, "crater", config.crater);
            config.screenPulse = readBoolean(properties, "screenPulse", config.screenPulse);
        } catch (IOException exception) {
            MaceEffectClient.LOGGER.warn("Could not load MaceEffect client config", exception);
        }
        return config;
    }

    /**
     * Rewrites the whole file, so keys other than these seven and any hand-written comments are
     * dropped.
     */
    public void save() {
        Properties properties = new Properties();
        properties.setProperty("enabled", Boolean.toString(enabled));
        properties.setProperty("highQuality", Boolean.toString(highQuality));
        properties.setProperty("fallTrail", Boolean.toString(fallTrail));
        properties.setProperty("shockwave", Boolean.toString(shockwave));
        properties.setProperty("lightning", Boolean.toString(lightning));
        properties.setProperty("crater", Boolean.toString(crater));
        properties.setProperty("screenPulse", Boolean.toString(screenPulse));

        try {
            // Creates the config directory if it is missing, so the first save does not fail on
            // it.
            Files.createDirectories(CONFIG_PATH.getParent());
            try (OutputStream output = Files.newOutputStream(CONFIG_PATH)) {
                properties.store(output, "MaceEffect client-only visual settings");
            }
        } catch (IOException exception) {
            MaceEffectClient.LOGGER.warn("Could not save MaceEffect client config", exception);
        }
    }

    private static boolean readBoolean(Properties properties, String key, boolean fallback) {
        String value = properties.getProperty(key);
        // A missing key keeps the fallback, but any present value other than "true" (case
        // ignored), such as "yes" or "1", becomes false.
        return value == null ? fallback : Boolean.parseBoolean(value);
    }
}
