/*
 * Builds a settings panel in which each widget reads one field of the shared object from
 * ModConfig.get(), changes it on click, writes it out with ModConfig.save(), and in most cases
 * relabels itself from the stored value. The rows are stacked 24 pixels apart starting at startY.
 * The volume row is split into two half-width widgets. Private helpers build the toggle labels
 * from the config at call time, so a label reflects whatever the config holds when it is built.
 * The render override draws the title above the first row.
 */
package wtf.flonxi.gui;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

import wtf.flonxi.config.ModConfig;
import wtf.flonxi.effect.EffectType;

public class EffectSelectionScreen extends class_437 {

    public EffectSelectionScreen() {
        super(class_2561.method_43471("maceeffect.menu.title"));
    }

    @Override
    protected void method_25426() {
        int centerX = this.field_22789 / 2;
        // startY is 108 above the vertical middle, and the rows run from offset 0 to 200, so the
        // stack spans startY to startY + 220; a height of 480 gives startY 132 and a last row
        // ending at 352, close to centred.
        int startY = this.field_22790 / 2 - 108;

        // Each toggle handler follows the same order: change the field, save, then rebuild the
        // label from the config, so the label shows the value just stored; relabelling before the
        // change would show the previous state.
        method_37063(class_4185.method_46430(getEffectButtonText(), button -> {
            // The stored value becomes whatever next() returns for the current one, so the cycle
            // order is set by EffectType.
            ModConfig.get().effectType = ModConfig.get().effectType.next();
            ModConfig.save();
            button.method_25355(getEffectButtonText());
        }).method_46434(centerX - 100, startY, 200, 20).method_46431());

        method_37063(class_4185.method_46430(getModeButtonText(), button -> {
            // Two-way toggle: MLG becomes ORTHODOX, and any other value, ORTHODOX included,
            // becomes MLG.
            ModConfig.get().mode = ModConfig.get().mode == EffectType.Mode.MLG
                ? EffectType.Mode.ORTHODOX : EffectType.Mode.MLG;
            ModConfig.save();
            button.method_25355(getModeButtonText());
        }).method_46434(centerX - 100, startY + 24, 200, 20).method_46431());

        method_37063(class_4185.method_46430(getKillButtonText(), button -> {
            ModConfig.get().killEffect = !ModConfig.get().killEffect;
            ModConfig.save();
            button.method_25355(getKillButtonText());
        }).method_46434(centerX - 100, startY + 48, 200, 20).method_46431());

        method_37063(class_4185.method_46430(getMobsButtonText(), button -> {
            ModConfig.get().mobs = !ModConfig.get().mobs;
            ModConfig.save();
            button.method_25355(getMobsButtonText());
        }).method_46434(centerX - 100, startY + 72, 200, 20).method_46431());

        method_37063(class_4185.method_46430(getSlowmoButtonText(), button -> {
            ModConfig.get().slowMotion = !ModConfig.get().slowMotion;
            ModConfig.save();
            button.method_25355(getSlowmoButtonText());
        }).method_46434(centerX - 100, startY + 96, 200, 20).method_46431());

        method_37063(class_4185.method_46430(getSoundButtonText(), button -> {
            ModConfig.get().soundEnabled = !ModConfig.get().soundEnabled;
            ModConfig.save();
            button.method_25355(getSoundButtonText());
        }).method_46434(centerX - 100, startY + 120, 200, 20).method_46431());

        // Volume control: [ + ] increases, [ - ] decreases
        method_37063(class_4185.method_46430(getVolumeButtonText(), button -> {
            ModConfig config = ModConfig.get();
            // Capped at 200 in steps of 10: 195 becomes 205 and is clamped to 200, and 200 stays
            // at 200.
            config.volume = Math.min(200, config.volume + 10);
            ModConfig.save();
            button.method_25355(getVolumeButtonText());
        }).method_46434(centerX + 2, startY + 144, 98, 20).method_46431());

        // The row is split in two: this widget starts at centerX - 100 and the + widget at centerX
        // + 2, each 98 wide, leaving a 4-pixel gap; with centerX 200 they cover 100 to 198 and 202
        // to 300.
        method_37063(class_4185.method_46430(class_2561.method_43470("-"), button -> {
            ModConfig config = ModConfig.get();
            // Floored at 0: 5 drops to -5 and is clamped to 0, so neither volume handler can move
            // a value from inside 0 to 200 to outside it.
            config.volume = Math.max(0, config.volume - 10);
            ModConfig.save();
            // Instead of calling method_25355 on a widget, this handler calls method_25423 with
            // the screen's current field_22787, field_22789 and field_22790 after saving.
            this.method_25423(this.field_22787, this.field_22789, this.field_22790);
        }).method_46434(centerX - 100, startY + 144, 98, 20).method_46431());

        method_37063(class_4185.method_46430(getComboButtonText(), button -> {
            ModConfig.get().comboCounter = !ModConfig.get().comboCounter;
            ModConfig.save();
            button.method_25355(getComboButtonText());
        }).method_46434(centerX - 100, startY + 168, 200, 20).method_46431());

        // Placed at +200, which is 12 pixels below the end of the combo row (168 + 20) rather than
        // the usual 4; its handler only calls method_25419, since every other handler has already
        // saved.
        method_37063(class_4185.method_46430(class_2561.method_43471("maceeffect.menu.done"), button -> {
            this.method_25419();
        }).method_46434(centerX - 100, startY + 200, 200, 20).method_46431());
    }

    /**
     * All label helpers share one shape: a key, a literal ": ", then a value read from
     * ModConfig.get() when the helper is called.
     */
    private class_2561 getEffectButtonText() {
        return class_2561.method_43471("maceeffect.menu.effect_type")
                .method_27693(": ")
                .method_10852(class_2561.method_43471(ModConfig.get().effectType.getTranslationKey()));
    }

    private class_2561 getModeButtonText() {
        return class_2561.method_43471("maceeffect.menu.mode")
                .method_27693(": ")
                .method_10852(class_2561.method_43471(
                    ModConfig.get().mode == EffectType.Mode.MLG
                        ? "maceeffect.menu.mlg" : "maceeffect.menu.orthodox"));
    }

    private class_2561 getKillButtonText() {
        return class_2561.method_43471("maceeffect.menu.kill_effect")
                .method_27693(": ")
                .method_10852(class_2561.method_43471(ModConfig.get().killEffect ? "maceeffect.menu.on" : "maceeffect.menu.off"));
    }

    private class_2561 getMobsButtonText() {
        return class_2561.method_43471("maceeffect.menu.mobs")
                .method_27693(": ")
                .method_10852(class_2561.method_43471(ModConfig.get().mobs ? "maceeffect.menu.on" : "maceeffect.menu.off"));
    }

    private class_2561 getSlowmoButtonText() {
        return class_2561.method_43471("maceeffect.menu.slowmotion")
                .method_27693(": ")
                .method_10852(class_2561.method_43471(ModConfig.get().slowMotion ? "maceeffect.menu.on" : "maceeffect.menu.off"));
    }

    private class_2561 getSoundButtonText() {
        return class_2561.method_43471("maceeffect.menu.sound")
                .method_27693(": ")
                .method_10852(class_2561.method_43471(ModConfig.get().soundEnabled ? "maceeffect.menu.on" : "maceeffect.menu.off"));
    }

    /**
     * The value part is a built string with "%  +" appended, so volume 70 shows as "70%  +",
     * marking this widget as the increase side of the split row.
     */
    private class_2561 getVolumeButtonText() {
        return class_2561.method_43471("maceeffect.menu.volume")
                .method_27693(": ")
                .method_10852(class_2561.method_43470(ModConfig.get().volume + "%  +"));
    }

    private class_2561 getComboButtonText() {
        return class_2561.method_43471("maceeffect.menu.combo_counter")
                .method_27693(": ")
                .method_10852(class_2561.method_43471(ModConfig.get().comboCounter ? "maceeffect.menu.on" : "maceeffect.menu.off"));
    }

    @Override
    public boolean method_25421() {
        return false;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Draw order matters because later calls paint over earlier ones: method_25420 first, then
        // super, then the title.
        this.method_25420(context, mouseX, mouseY, delta);
        super.method_25394(context, mouseX, mouseY, delta);
        // Drawn at x field_22789 / 2 and 130 above the vertical middle, which is 22 above startY,
        // so it sits clear of the first row.
        context.method_27534(this.field_22793, this.field_22785,
                this.field_22789 / 2, this.field_22790 / 2 - 130, 0x55FF55);
    }
}
