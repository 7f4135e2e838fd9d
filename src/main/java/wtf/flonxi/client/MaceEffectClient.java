/*
 * Adds client-side visual effects for attacks and falls while the local player holds the item
 * class_1802.field_49814. onInitializeClient loads CONFIG first and then registers a key binding,
 * an end-of-tick handler, an attack callback and a HUD callback, all of which read CONFIG. An
 * attack spawns impact particles and sets impactPulse and lastPulseTheme. Each tick lowers
 * impactPulse and may spawn fall-trail particles, and the HUD handler draws edge gradients whose
 * alpha scales with impactPulse.
 */
package wtf.flonxi.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.minecraft.class_1269;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_3675;
import net.minecraft.class_746;

import org.lwjgl.glfw.GLFW;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class MaceEffectClient implements ClientModInitializer {
    public static final Logger LOGGER = LoggerFactory.getLogger("maceeffect-client");
    public static MaceEffectConfig CONFIG;

    private static class_304 openEffectsScreenKey;
    private static float impactPulse;
    private static MaceEffectTheme lastPulseTheme = MaceEffectTheme.NEUTRAL;
    private static int trailTick;

    @Override
    public void onInitializeClient() {
        // Must run before the registrations below, since every callback dereferences CONFIG.
        CONFIG = MaceEffectConfig.load();
        openEffectsScreenKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.maceeffect.open",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_J,
                "key.categories.maceeffect"
        ));

        ClientTickEvents.END_CLIENT_TICK.register(MaceEffectClient::tickClient);

        // Every branch returns the same class_1269.field_5811 value, so the result does not depend
        // on whether effects were drawn.
        AttackEntityCallback.EVENT.register((player, level, hand, entity, hitResult) -> {
            // Acts only when level.field_9236 is set and the attacker is a class_746; the bound
            // localPlayer supplies the level passed to spawnImpact.
            if (!level.field_9236 || !(player instanceof class_746 localPlayer)) {
                return class_1269.field_5811;
            }
            if (!CONFIG.enabled) {
                return class_1269.field_5811;
            }

            class_1799 stack = player.method_5998(hand);
            if (!stack.method_31574(class_1802.field_49814)) {
                return class_1269.field_5811;
            }

            // A floor of 3.0 means a hit with no fall distance still sizes the impact and pulse as
            // if field_6017 were 3.0.
            float fallDistance = Math.max(player.field_6017, 3.0F);
            MaceEffectTheme theme = MaceEffectTheme.fromStack(stack);
            MaceEffectParticles.spawnImpact(localPlayer.field_17892, entity, player, theme, fallDistance, CONFIG);
            triggerScreenPulse(theme, fallDistance);
            return class_1269.field_5811;
        });

        HudRenderCallback.EVENT.register((graphics, tickDelta) -> renderHudPulse(graphics));
    }

    private static void tickClient(class_310 client) {
        // Loops until method_1436 returns false, so several queued presses in one tick each open a
        // screen, passing the current field_1755 to it.
        while (openEffectsScreenKey.method_1436()) {
            client.method_1507(new MaceEffectScreen(client.field_1755));
        }

        // Decays before the config check, so a pulse still fades after effects are turned off; a
        // pulse of 1.0 drops by 0.055 per tick and reaches 0 after 19 ticks.
        if (impactPulse > 0.0F) {
            impactPulse = Math.max(0.0F, impactPulse - 0.055F);
        }

        if (!CONFIG.enabled || !CONFIG.fallTrail || client.field_1687 == null || client.field_1724 == null) {
            return;
        }

        class_746 player = client.field_1724;
        // Checks the method_6047 stack first and falls back to method_6079.
        class_1799 stack = player.method_6047().method_31574(class_1802.field_49814) ? player.method_6047() : player.method_6079();
        // A trail needs the item in hand, method_24828 false, vertical speed field_1351 below
        // -0.08 and field_6017 of at least 2.0.
        if (!stack.method_31574(class_1802.field_49814) || player.method_24828() || player.method_18798().field_1351 >= -0.08 || player.field_6017 < 2.0F) {
            return;
        }

        // trailTick counts only qualifying ticks; with spacing 2 a trail spawns only when the
        // count is even.
        trailTick++;
        int spacing = CONFIG.highQuality ? 1 : 2;
        if (trailTick % spacing != 0) {
            return;
        }

        MaceEffectParticles.spawnFallTrail(client.field_1687, player, MaceEffectTheme.fromStack(stack), player.field_6017, CONFIG.highQuality);
    }

    private static void triggerScreenPulse(MaceEffectTheme theme, float fallDistance) {
        if (!CONFIG.screenPulse) {
            return;
        }

        lastPulseTheme = theme;
        // Strength grows with fall distance and is clamped to 0.45..1.0: a fall of 3.0 gives about
        // 0.43, clamped to 0.45; 20 gives about 0.88; 24.7 or more gives 1.0.
        impactPulse = class_3532.method_15363(0.35F + fallDistance / 38.0F, 0.45F, 1.0F);
    }

    private static void renderHudPulse(class_332 graphics) {
        if (!CONFIG.enabled || !CONFIG.screenPulse || impactPulse <= 0.0F) {
            return;
        }

        int width = graphics.method_51421();
        int height = graphics.method_51443();
        // At full pulse the primary alpha is 82 and the secondary alpha is 34, and both scale down
        // linearly as impactPulse decays.
        int primary = MaceEffectClient.withAlpha(lastPulseTheme.primaryColor, class_3532.method_15375(82.0F * impactPulse));
        int secondary = MaceEffectClient.withAlpha(lastPulseTheme.secondaryColor, class_3532.method_15375(34.0F * impactPulse));
        // Primary colour fills a 22-pixel top strip and a 34-pixel bottom strip, and secondary
        // fills 28-pixel side strips, each paired with colour 0 in swapped order on opposite
        // edges.
        graphics.method_25296(0, 0, width, 22, primary, 0);
        graphics.method_25296(0, height - 34, width, height, 0, primary);
        graphics.method_25296(0, 0, 28, height, secondary, 0);
        graphics.method_25296(width - 28, 0, width, height, 0, secondary);
    }

    static int withAlpha(int rgb, int alpha) {
        // Clamps alpha to 0..255 before shifting it into the top byte and keeps only the low 24
        // bits of rgb, so rgb 0x12FF3456 with alpha 300 gives 0xFFFF3456.
        return class_3532.method_15340(alpha, 0, 255) << 24 | (rgb & 0xFFFFFF);
    }
}
