/*
 * Settings screen that flips boolean flags on MaceEffectClient.CONFIG and can trigger a particle
 * preview. init builds one toggle per flag through addToggle, each reading and writing its flag
 * via a getter/setter lambda pair and saving on every press. Preview calls
 * MaceEffectParticles.spawnPreview with the current world and player. Closing saves again and
 * returns to the parent screen.
 */
package wtf.flonxi.client;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_7919;

public final class MaceEffectScreen extends class_437 {
    private final class_437 parent;

    public MaceEffectScreen(class_437 parent) {
        super(class_2561.method_43471("maceeffect.screen.title"));
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        int buttonWidth = 200;
        int x = (this.field_22789 - buttonWidth) / 2;
        // Layout starts 88 pixels above the vertical middle, with toggles 24 apart. Preview and
        // Done sit after a small extra gap, at +176 and +208. The title is drawn 24 pixels above
        // the first toggle.
        int y = this.field_22790 / 2 - 88;
        addToggle(x, y, buttonWidth, "enabled", () -> MaceEffectClient.CONFIG.enabled, value -> MaceEffectClient.CONFIG.enabled = value);
        addToggle(x, y + 24, buttonWidth, "high_quality", () -> MaceEffectClient.CONFIG.highQuality, value -> MaceEffectClient.CONFIG.highQuality = value);
        addToggle(x, y + 48, buttonWidth, "trail", () -> MaceEffectClient.CONFIG.fallTrail, value -> MaceEffectClient.CONFIG.fallTrail = value);
        addToggle(x, y + 72, buttonWidth, "shockwave", () -> MaceEffectClient.CONFIG.shockwave, value -> MaceEffectClient.CONFIG.shockwave = value);
        addToggle(x, y + 96, buttonWidth, "lightning", () -> MaceEffectClient.CONFIG.lightning, value -> MaceEffectClient.CONFIG.lightning = value);
        addToggle(x, y + 120, buttonWidth, "crater", () -> MaceEffectClient.CONFIG.crater, value -> MaceEffectClient.CONFIG.crater = value);
        addToggle(x, y + 144, buttonWidth, "screen_pulse", () -> MaceEffectClient.CONFIG.screenPulse, value -> MaceEffectClient.CONFIG.screenPulse = value);
        method_37063(class_4185.method_46430(class_2561.method_43471("maceeffect.screen.preview"), button -> preview())
            .method_46434(x, y + 176, buttonWidth, 20)
            .method_46436(class_7919.method_47407(class_2561.method_43471("maceeffect.tooltip.preview")))
            .method_46431());
        method_37063(class_4185.method_46430(class_2561.method_43471("maceeffect.screen.done"), button -> method_25419())
            .method_46434(x, y + 208, buttonWidth, 20)
            .method_46436(class_7919.method_47407(class_2561.method_43471("maceeffect.tooltip.done")))
            .method_46431());
    }

    @Override
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float partialTick) {
        super.method_25394(graphics, mouseX, mouseY, partialTick);
        // Drawn after super so the title appears on top of the default rendering.
        graphics.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, this.field_22790 / 2 - 112, 0xFFFFFF);
    }

    @Override
    public void method_25419() {
        // Each toggle already saves, but saving here as well means closing always leaves the
        // config written.
        MaceEffectClient.CONFIG.save();
        class_310.method_1551().method_1507(parent);
    }

    @Override
    public boolean method_25421() {
        // Returning false keeps singleplayer from pausing while this screen is open.
        return false;
    }

    private void addToggle(int x, int y, int width, String key, BooleanGetter getter, BooleanSetter setter) {
        // The press flips the stored value, then rebuilds the label from the getter, so the text
        // always matches what was stored.
        class_4185 button = class_4185.method_46430(toggleText(key, getter.get()), pressed -> {
                setter.set(!getter.get());
                pressed.method_25355(toggleText(key, getter.get()));
                MaceEffectClient.CONFIG.save();
            })
            .method_46434(x, y, width, 20)
            .method_46436(class_7919.method_47407(class_2561.method_43471("maceeffect.tooltip." + key)))
            .method_46431();
        method_37063(button);
    }

    private class_2561 toggleText(String key, boolean value) {
        return class_2561.method_43469(
            "maceeffect.option." + key,
            class_2561.method_43471(value ? "maceeffect.state.on" : "maceeffect.state.off")
        );
    }

    private void preview() {
        class_310 minecraft = class_310.method_1551();
        // Preview needs both a world and a player; without them, such as outside a world, the
        // button does nothing.
        if (minecraft.field_1687 == null || minecraft.field_1724 == null) {
            return;
        }
        MaceEffectParticles.spawnPreview(minecraft.field_1687, minecraft.field_1724, MaceEffectClient.CONFIG);
    }

    /**
     * Small functional interfaces that let each toggle read and write a different config field
     * through lambdas.
     */
    private interface BooleanGetter {
        boolean get();
    }

    private interface BooleanSetter {
        void set(boolean value);
    }
}
