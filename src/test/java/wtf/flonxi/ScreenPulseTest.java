/*
 * Checks the edge pulse on the HUD after an impact. The top and bottom gradients use alpha 0x52,
 * and the left and right edges use 0x22, in the FIRE theme colours. The pulse lasts 19 ticks and
 * does not appear when screenPulse is off.
 */
package wtf.flonxi;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ScreenPulseTest {
    @Test
    void anImpactPulsesTheEdgesInTheThemeColoursAndFadesIn19Ticks() throws Exception {
        Game.reset("effectType=NONE", "");
        // Waits 19 ticks first so that no earlier pulse is still fading.
        Game.run("tick 19", "hold mace minecraft:fire_aspect", "mob zombie 20");
        String out = Game.run("fall 25", "attack zombie", "hud");
        // The gradients span a 640 by 360 HUD: 22 pixels at the top, 34 at the bottom, and 28 at
        // each side.
        assertTrue(out.contains("gradient 0,0 to 640,22 from 0x52FF7A18 to 0x00000000"), out);
        assertTrue(out.contains("gradient 0,326 to 640,360 from 0x00000000 to 0x52FF7A18"), out);
        assertTrue(out.contains("gradient 0,0 to 28,360 from 0x22FF2518 to 0x00000000"), out);
        assertTrue(out.contains("gradient 612,0 to 640,360 from 0x00000000 to 0x22FF2518"), out);
        assertTrue(Game.run("tick 18", "hud").contains("gradient"));
        // After 19 ticks the pulse is gone.
        assertTrue(Game.run("tick", "hud").contains("hud: nothing drawn"));
    }

    @Test
    void noPulseWhenSwitchedOff() throws Exception {
        Game.reset("effectType=NONE", "screenPulse=false");
        assertTrue(Game.run("hold mace", "mob zombie 20", "attack zombie", "hud").contains("hud: nothing drawn"));
    }
}
