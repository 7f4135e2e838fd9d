package wtf.flonxi.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;
import org.junit.jupiter.api.Test;

import wtf.flonxi.effect.EffectType;

class ModConfigTest {
    private static final Path FILE = FabricLoader.getInstance().getConfigDir().resolve("maceeffect.properties");

    @Test
    void aMissingFileGivesTheDefaultsAndIsWritten() throws Exception {
        Files.deleteIfExists(FILE);
        ModConfig.load();
        ModConfig config = ModConfig.get();
        assertEquals(EffectType.EXPLOSION, config.effectType);
        assertEquals(EffectType.Mode.MLG, config.mode);
        assertTrue(config.killEffect && config.mobs && config.slowMotion && config.soundEnabled && config.comboCounter);
        assertEquals(100, config.volume);
        assertTrue(Files.readString(FILE).contains("effectType=EXPLOSION"));
    }

    @Test
    void savedSettingsReadBackAfterARestart() throws Exception {
        ModConfig.load();
        ModConfig.get().effectType = EffectType.SNOWBALL;
        ModConfig.get().mode = EffectType.Mode.ORTHODOX;
        ModConfig.get().mobs = false;
        ModConfig.get().volume = 170;
        ModConfig.save();
        ModConfig.load();
        assertEquals(EffectType.SNOWBALL, ModConfig.get().effectType);
        assertEquals(EffectType.Mode.ORTHODOX, ModConfig.get().mode);
        assertFalse(ModConfig.get().mobs);
        assertEquals(170, ModConfig.get().volume);
    }

    @Test
    void aBadValueKeepsItsDefaultAndAnUnreadableFileGivesTheDefaults() throws Exception {
        Files.writeString(FILE, "effectType=LASER\nvolume=loud\nmobs=yes\nkillEffect=false\n");
        ModConfig.load();
        assertEquals(EffectType.EXPLOSION, ModConfig.get().effectType);
        assertEquals(100, ModConfig.get().volume);
        assertTrue(ModConfig.get().mobs);
        assertFalse(ModConfig.get().killEffect);

        Files.writeString(FILE, "killEffect=false\nmode=\\u00ZZ\n");
        ModConfig.load();
        assertTrue(ModConfig.get().killEffect);
    }
}
