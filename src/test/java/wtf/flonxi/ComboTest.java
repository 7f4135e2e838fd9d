/*
 * Hits a 1000-health zombie again and again through the game commands and reads the effect and HUD
 * output after each hit to follow the combo counter. Game.hit waits seven ticks before each
 * attack, so every hit counts as a new swing. The first test walks through the ranks at three,
 * five and ten hits, then checks that a pause resets the count but keeps the best. The second test
 * checks that the HUD draws nothing when hidden with F1 or when the counter is off.
 */
package wtf.flonxi;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ComboTest {
    private static void assertContains(String out, String... expected) {
        for (String text : expected) {
            assertTrue(out.contains(text), text + " in:\n" + out);
        }
    }

    @Test
    void quickHitsRaiseTheComboThroughItsRanksAndTheBestIsKept() throws Exception {
        // Impact visuals are off so that only combo output shows up. The empty effect file leaves
        // every effect setting at its default.
        Game.reset("", "enabled=false");
        // With 1000 health, the zombie survives ten or more one-damage hits.
        Game.run("hold mace", "mob zombie 1000", "tick");
        // A single hit draws no counter; the count shows from two onward.
        assertContains(Game.hit("zombie") + Game.run("hud"), "hud: nothing drawn");
        assertContains(Game.hit("zombie") + Game.run("hud"), "text \"Combo x2\"", "text \"Best x2\"");
        // The third hit reaches the Bronze rank and plays its burst and sound.
        assertContains(Game.hit("zombie") + Game.run("hud"), "minecraft:crit x12",
                "sound minecraft:entity.experience_orb.pickup at 0,64,2 volume 0.75 pitch 1.25", "text \"Bronze Combo!\"");
        Game.hit("zombie");
        // The fourth hit passes with no rank, and the fifth reaches Silver.
        assertContains(Game.hit("zombie") + Game.run("hud"), "minecraft:totem_of_undying x18", "minecraft:enchant x18",
                "sound minecraft:ui.toast.challenge_complete at 0,64,2 volume 0.90 pitch 1.05", "text \"Silver Combo!\"");
        // Hits six to nine raise the count without a new rank.
        for (int hit = 6; hit < 10; hit++) {
            Game.hit("zombie");
        }
        assertContains(Game.hit("zombie") + Game.run("hud"), "minecraft:firework x28", "minecraft:trial_spawner_detection_ominous x24",
                "sound minecraft:entity.firework_rocket.twinkle_far at 0,64,2 volume 1.00 pitch 0.90",
                "sound minecraft:ui.toast.challenge_complete at 0,64,2 volume 1.00 pitch 0.80", "text \"Gold Combo!\"", "text \"Combo x10\"");

        // After 52 idle ticks the combo has lapsed, so the next hit starts over at one and draws
        // nothing.
        Game.run("tick 52");
        assertContains(Game.hit("zombie") + Game.run("hud"), "hud: nothing drawn");
        String restarted = Game.hit("zombie") + Game.run("hud");
        assertContains(restarted, "text \"Combo x2\"", "text \"Best x10\"");
        // Reaching x2 again after a reset announces no rank, and Best keeps x10.
        assertFalse(restarted.contains("Combo!"), restarted);
    }

    @Test
    void theHudShowsNothingWhenHiddenOrWithTheComboCounterOff() throws Exception {
        Game.reset("", "enabled=false");
        Game.run("hold mace", "mob zombie 1000", "tick");
        Game.hit("zombie");
        assertContains(Game.hit("zombie") + Game.run("hud"), "text \"Combo x2\"");
        // F1 hides the HUD. Pressing it a second time brings the HUD back for the next step.
        assertContains(Game.run("f1", "hud", "f1"), "hud: nothing drawn");
        // Button 8 turns the combo counter off, and button 9 closes the menu.
        Game.run("press maceeffect.key.open_menu", "tick", "click 8", "click 9");
        assertContains(Game.run("hud"), "hud: nothing drawn");
    }
}
