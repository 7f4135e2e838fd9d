/*
 * Draws the combo counter near the middle of the screen each HUD frame, using state held in
 * MaceEffectManager: current and best combo, a fade alpha, and the latest milestone with its own
 * fade. The current count is scaled and shaken in proportion to the milestone fade. The best count
 * sits unscaled below it, and a bronze, silver or gold rank label is lifted above it while the
 * milestone fade lasts.
 */
package wtf.flonxi.effect;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_9779;

import wtf.flonxi.config.ModConfig;

public class ComboHudRenderer implements HudRenderCallback {
    @Override
    public void onHudRender(class_332 context, class_9779 tickCounter) {
        class_310 client = class_310.method_1551();
        // Bails out with no field_1724, when the options flag field_1842 is set, or when
        // comboCounter is disabled in the config.
        if (client.field_1724 == null || client.field_1690.field_1842 || !ModConfig.get().comboCounter) {
            return;
        }

        int combo = MaceEffectManager.getComboHits();
        // A single hit is not a combo, so nothing shows until the second hit.
        if (combo <= 1) {
            return;
        }

        float alpha = MaceEffectManager.getComboAlpha();
        if (alpha <= 0.0F) {
            return;
        }

        int milestone = MaceEffectManager.getComboMilestone();
        float milestoneAlpha = MaceEffectManager.getComboMilestoneAlpha();
        float wave = (client.field_1724.field_6012 + tickCounter.method_60637(false)) * 0.11F;
        // With both fades at 1 the counter grows to 1.0 + 0.08 + 0.18 = 1.26 times its size.
        float scale = 1.0F + alpha * 0.08F + milestoneAlpha * 0.18F;
        // Milestones make the counter shake briefly
        float shake = milestoneAlpha * 2.4F;
        // Peak offset is 2.4 px across and 1.8 px down; the different rates 3.3 and 4.1 keep the
        // two axes out of step.
        int offsetX = Math.round(class_3532.method_15374(wave * 3.3F) * shake);
        int offsetY = Math.round(class_3532.method_15362(wave * 4.1F) * shake * 0.75F);

        int x = context.method_51421() / 2 + offsetX;
        // The anchor is the horizontal middle, 34 px above the vertical middle of the context.
        int y = context.method_51443() / 2 - 34 + offsetY;

        int comboColor = withAlpha(getPrimaryColor(milestone), alpha);
        int bestColor = withAlpha(0xFFF8E1, alpha * 0.92F);
        int rankColor = withAlpha(getAccentColor(milestone), milestoneAlpha);
        class_2561 currentText = class_2561.method_43469("maceeffect.combo.current", combo).method_27692(class_124.field_1067);
        class_2561 bestText = class_2561.method_43469("maceeffect.combo.best", MaceEffectManager.getBestComboHits()).method_27692(class_124.field_1054);

        class_327 renderer = client.field_1772;
        // Translating to the anchor before scaling makes the text grow around its own center
        // rather than toward the origin; the pop restores the matrix so later draws are
        // unaffected.
        context.method_51448().method_22903();
        context.method_51448().method_46416(x, y, 0.0F);
        context.method_51448().method_22905(scale, scale, 1.0F);
        drawCenteredText(context, renderer, currentText, 0, 0, comboColor);
        context.method_51448().method_22909();
        // Drawn after the pop, so it stays at normal size, 15 px below the anchor.
        drawCenteredText(context, renderer, bestText, x, y + 15, bestColor);

        if (milestoneAlpha > 0.0F && milestone > 0) {
            class_2561 rankText = class_2561.method_43471(getMilestoneTranslationKey(milestone)).method_27692(class_124.field_1067);
            context.method_51448().method_22903();
            // The label climbs with milestoneAlpha: at 1 it sits 16 + 8 = 24 px above the anchor,
            // at 1.3 times size.
            context.method_51448().method_46416(x, y - 16 - milestoneAlpha * 8.0F, 0.0F);
            float rankScale = 1.0F + milestoneAlpha * 0.3F;
            context.method_51448().method_22905(rankScale, rankScale, 1.0F);
            drawCenteredText(context, renderer, rankText, 0, 0, rankColor);
            context.method_51448().method_22909();
        }
    }

    private static void drawCenteredText(class_332 context, class_327 renderer, class_2561 text, int centerX, int y, int color) {
        context.method_27535(renderer, text, centerX - renderer.method_27525(text) / 2, y, color);
    }

    /**
     * Milestone values matching no threshold, including 0, fall back to the default tint.
     */
    private static int getPrimaryColor(int milestone) {
        return switch (milestone) {
            case MaceEffectManager.COMBO_BRONZE_THRESHOLD -> 0xFFB74D;
            case MaceEffectManager.COMBO_SILVER_THRESHOLD -> 0xA5D6FF;
            case MaceEffectManager.COMBO_GOLD_THRESHOLD -> 0xFFE066;
            default -> 0xFFE082;
        };
    }

    private static int getAccentColor(int milestone) {
        return switch (milestone) {
            case MaceEffectManager.COMBO_BRONZE_THRESHOLD -> 0xFF8A00;
            case MaceEffectManager.COMBO_SILVER_THRESHOLD -> 0x40C4FF;
            case MaceEffectManager.COMBO_GOLD_THRESHOLD -> 0xFFD700;
            default -> 0xFFF8E1;
        };
    }

    private static String getMilestoneTranslationKey(int milestone) {
        return switch (milestone) {
            case MaceEffectManager.COMBO_BRONZE_THRESHOLD -> "maceeffect.combo.rank.bronze";
            case MaceEffectManager.COMBO_SILVER_THRESHOLD -> "maceeffect.combo.rank.silver";
            case MaceEffectManager.COMBO_GOLD_THRESHOLD -> "maceeffect.combo.rank.gold";
            default -> "maceeffect.combo.current";
        };
    }

    // Puts the alpha, clamped to 0..255, into the top byte of an RGB color
    private static int withAlpha(int rgb, float alpha) {
        // For example, alpha 0.5 gives round(127.5) = 128, so 0xFFB74D becomes 0x80FFB74D.
        int a = Math.max(0, Math.min(255, Math.round(alpha * 255.0F)));
        return (a << 24) | rgb;
    }
}
