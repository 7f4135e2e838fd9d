/*
 * Client entry point that wires up input, particles and the HUD. It registers the open-menu key
 * binding, client factories for the star and snowball particles, and the combo HUD renderer. At
 * the end of every client tick it advances MaceEffectManager and opens EffectSelectionScreen when
 * the key fires.
 */
package wtf.flonxi;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_304;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;

import wtf.flonxi.effect.ComboHudRenderer;
import wtf.flonxi.effect.MaceEffectManager;
import wtf.flonxi.gui.EffectSelectionScreen;
import wtf.flonxi.particle.ModParticles;
import wtf.flonxi.particle.SnowballParticle;
import wtf.flonxi.particle.StarParticle;

public class MaceEffectClient implements ClientModInitializer {
    private static class_304 openMenuKey;

    @Override
    public void onInitializeClient() {
        // Bound to J by default; the two translation keys give its label and its controls
        // category.
        openMenuKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "maceeffect.key.open_menu",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_J,
                "maceeffect.key.category"
        ));

        ParticleFactoryRegistry.getInstance().register(ModParticles.MACE_STAR, StarParticle.Factory::new);
        ParticleFactoryRegistry.getInstance().register(ModParticles.MACE_SNOWBALL, SnowballParticle.Factory::new);
        HudRenderCallback.EVENT.register(new ComboHudRenderer());

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            MaceEffectManager.onClientTick(client);
            // The manager ticks first, even without field_1724; the menu opens only once
            // field_1724 is present.
            if (client.field_1724 != null && openMenuKey.method_1436()) {
                client.method_1507(new EffectSelectionScreen());
            }
        });
    }
}
