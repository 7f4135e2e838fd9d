/*
 * Loads MaceEffectConfig from maceeffect-client.properties in the Fabric config directory. A
 * missing file gives all-true defaults and is written out. A saved change reads back after the
 * next load. An absent key keeps its default, and only "true" in any case reads as true.
 */
package wtf.flonxi.client;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;
import org.junit.jupiter.api.Test;

class MaceEffectConfigTest {
    private static final Path FILE = FabricLoader.getInstance().getConfigDir().resolve("maceeffect-client.properties");

    @Test
    void aMissingFileGivesTheDefaultsAndIsWrittenAndAChangeReadsBack() throws Exception {
        Files.deleteIfExists(FILE);
        MaceEffectConfig config = MaceEffectConfig.load();
        assertTrue(config.enabled && config.highQuality && config.fallTrail && config.shockwave
                && config.lightning && config.crater && config.screenPulse);
        // Loading a missing file writes it straight away.
        assertTrue(Files.exists(FILE));

        config.crater = false;
        config.save();
        assertFalse(MaceEffectConfig.load().crater);
    }

    @Test
    void absentKeysKeepTheirDefaultsAndAnythingButTrueReadsFalse() throws Exception {
        // "yes" reads as false and "TRUE" as true, while the keys that are not listed stay true.
        Files.writeString(FILE, "enabled=yes\nlightning=TRUE\n");
        MaceEffectConfig config = MaceEffectConfig.load();
        assertFalse(config.enabled);
        assertTrue(config.lightning && config.crater && config.screenPulse);
    }
}
