/*
 * Opens the impact-visuals screen with its own key binding, separate from the effect menu key.
 * Buttons 0 to 6 toggle settings, 7 previews the effect, and 8 closes the screen. Each toggle
 * relabels itself and writes maceeffect-client.properties at once. The preview spawns particles
 * only while a player is in a world.
 */
package wtf.flonxi;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class MaceEffectScreenTest {
    @Test
    void togglesShowTooltipsAndSaveAtOnceAndDoneCloses() throws Exception {
        Game.reset("", "");
        String out = Game.run("press key.maceeffect.open", "tick", "screen");
        assertTrue(out.contains("screen opened: wtf.flonxi.client.MaceEffectScreen \"Mace Impact Visuals\""), out);
        assertTrue(out.lastIndexOf("  background") < out.indexOf("  text \"Mace Impact Visuals\""), "title under the background:\n" + out);
        String[] toggles = {"Effects", "High Quality", "Fall Trail", "Shockwave", "Lightning", "Crater", "Screen Pulse"};
        for (int i = 0; i < toggles.length; i++) {
            // Each label is followed by " - " and a tooltip text that is not checked here.
            assertTrue(out.contains("[" + i + "] " + toggles[i] + ": On - "), toggles[i] + " in:\n" + out);
        }
        // Button 4 turns Lightning off, and the file shows lightning=false right away.
        assertTrue(Game.run("click 4", "screen").contains("[4] Lightning: Off - "));
        assertTrue(Files.readString(Game.CONFIG_DIR.resolve("maceeffect-client.properties")).contains("lightning=false"));
        assertTrue(Game.run("click 8").contains("screen closed"));
    }

    @Test
    void previewSpawnsTheEffectOnlyInAWorldAndEscapeCloses() throws Exception {
        Game.reset("", "");
        String preview = Game.run("press key.maceeffect.open", "tick", "click 7");
        assertTrue(preview.contains("minecraft:dust_color_transition #E0F0FF to #6B80A3 x"), preview);
        assertTrue(preview.contains("minecraft:end_rod x"), preview);
        // After leaving, the preview button spawns nothing.
        assertFalse(Game.run("leave", "click 7").contains("particles:"));
        assertTrue(Game.run("esc").contains("screen closed"));
        // Rejoin so that later tests start with a player.
        Game.run("join");
    }
}
