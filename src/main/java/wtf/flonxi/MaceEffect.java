/*
 * Common entry point: on initialization it loads ModConfig first and then registers the mod's
 * particle types, while MOD_ID also names the shared LOGGER.
 */
package wtf.flonxi;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import wtf.flonxi.config.ModConfig;
import wtf.flonxi.particle.ModParticles;

public class MaceEffect implements ModInitializer {
    public static final String MOD_ID = "maceeffect";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        ModConfig.load();
        ModParticles.register();
    }
}
