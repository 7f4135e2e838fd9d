/*
 * Opens the effect menu with its key binding and clicks each numbered button. After every click it
 * reads the new label from the screen dump and the value written to maceeffect.properties, which
 * shows that every click saves at once. Buttons 0 to 8 change settings: effect, mode, the four
 * switches, volume up, volume down and combo counter. Button 9 closes the menu. A second test
 * checks that the key opens nothing when no player is in the world.
 */
package wtf.flonxi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.util.Properties;

import org.junit.jupiter.api.Test;

class EffectMenuTest {
    /**
     * Reads the file again on each call, so every check sees what the last click wrote.
     */
    private static Properties saved() throws Exception {
        Properties properties = new Properties();
        try (var input = Files.newInputStream(Game.CONFIG_DIR.resolve("maceeffect.properties"))) {
            properties.load(input);
        }
        return properties;
    }

    private static void click(int button, String label, String key, String value) throws Exception {
        // The screen dump lists each button as "[index] label" on its own line.
        String out = Game.run("click " + button, "screen");
        assertTrue(out.contains("[" + button + "] " + label + "\n"), label + " in:\n" + out);
        assertEquals(value, saved().getProperty(key));
    }

    @Test
    void eachButtonChangesItsSettingSavesItAndRelabels() throws Exception {
        // Empty files, so every setting starts at its default, such as EXPLOSION and MLG.
        Game.reset("", "");
        String out = Game.run("press maceeffect.key.open_menu", "tick");
        assertTrue(out.contains("screen opened: wtf.flonxi.gui.EffectSelectionScreen \"Mace Effect Settings\""), out);
        String screen = Game.run("screen");
        // The background has to be drawn before the title, or it would cover the title.
        assertTrue(screen.lastIndexOf("  background") < screen.indexOf("  text \"Mace Effect Settings\""), "title under the background:\n" + screen);

        // Starting from EXPLOSION, button 0 cycles through Stars, Snowball, Random and None, then
        // back to Explosion.
        click(0, "Effect: Stars", "effectType", "STARS");
        click(0, "Effect: Snowball", "effectType", "SNOWBALL");
        click(0, "Effect: Random", "effectType", "RANDOM");
        click(0, "Effect: None", "effectType", "NONE");
        click(0, "Effect: Explosion", "effectType", "EXPLOSION");
        click(1, "Mode: Orthodox", "mode", "ORTHODOX");
        click(1, "Mode: MLG", "mode", "MLG");
        click(2, "Kill Effect: Off", "killEffect", "false");
        click(3, "Mobs: Off", "mobs", "false");
        click(4, "Slow Motion: Off", "slowMotion", "false");
        click(5, "Sound: Off", "soundEnabled", "false");
        click(8, "Combo Counter: Off", "comboCounter", "false");
        click(8, "Combo Counter: On", "comboCounter", "true");

        // From the default of 100, one click of button 6 gives 110.
        click(6, "Volume: 110%  +", "volume", "110");
        // Ten more clicks would pass 200, and the checked click after them still reads 200, so
        // volume stops at 200.
        for (int i = 0; i < 10; i++) {
            Game.run("click 6");
        }
        click(6, "Volume: 200%  +", "volume", "200");
        // Twenty clicks of button 7 take 200 down to 0, and one more click keeps it at 0.
        for (int i = 0; i < 20; i++) {
            Game.run("click 7");
        }
        click(7, "-", "volume", "0");
        assertTrue(Game.run("screen").contains("[6] Volume: 0%  +"));

        assertTrue(Game.run("click 9").contains("screen closed"));
    }

    @Test
    void withoutAPlayerTheKeyOpensNothing() throws Exception {
        Game.reset("", "");
        // After the leave command no player exists, so the key press opens no screen.
        assertFalse(Game.run("leave", "press maceeffect.key.open_menu", "tick").contains("screen opened"));
        // Rejoining and pressing escape restore a normal state for later tests.
        Game.run("join", "tick", "esc");
    }
}
