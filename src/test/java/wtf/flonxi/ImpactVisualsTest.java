/*
 * Checks the client-side impact visuals of a mace attack: counts of shockwave, crater, starburst
 * and signature particles, the lightning rule for falls of 15 blocks or more, the per-part
 * switches, and the colour change from the enchantment theme. effectType=NONE keeps the
 * effect-type particles out of the counts.
 */
package wtf.flonxi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ImpactVisualsTest {
    private static final String NEUTRAL_TRANSITION = "minecraft:dust_color_transition #E0F0FF to #6B80A3";

    /**
     * Resets the world with the given visual settings, holds a mace next to a 20-health zombie,
     * then runs the commands and returns all their output.
     */
    private static String attack(String visualSettings, String... commands) throws Exception {
        Game.reset("effectType=NONE", visualSettings);
        Game.run("hold mace", "mob zombie 20");
        return Game.run(commands);
    }

    @Test
    void aMaceAttackSpawnsShockwaveCraterStarburstAndSignatureAndPasses() throws Exception {
        String out = attack("", "attack zombie");
        // The attack deals 6 damage either way, leaving 14 health.
        assertTrue(out.contains("hit: health 14.0"), out);
        // The neutral transition count must match exactly.
        assertEquals(4 * 88 / 2 + 38, Game.spawned(out, NEUTRAL_TRANSITION), out);
        int endRods = Game.spawned(out, "minecraft:end_rod");
        // End rods may vary by up to 18 above the fixed part.
        assertTrue(endRods >= 4 * 88 / 2 + 32 && endRods <= 4 * 88 / 2 + 32 + 18, out);
        assertEquals(18 * 9, Game.spawned(out, "minecraft:dust #E0F0FF"), out);
        assertEquals(18, Game.spawned(out, "minecraft:sweep_attack"), out);
    }

    @Test
    void lightningOnlyFromFallsOfFifteenAndEachPartAsConfigured() throws Exception {
        String parts = "shockwave=false\ncrater=false\n";
        // With shockwave and crater off, a 14-block fall leaves the fixed 38, which shows that no
        // lightning fired.
        assertEquals(38, Game.spawned(attack(parts, "fall 14", "attack zombie"), NEUTRAL_TRANSITION));
        // A 15-block fall adds lightning particles in the same colour.
        assertTrue(Game.spawned(attack(parts, "fall 15", "attack zombie"), NEUTRAL_TRANSITION) > 38);
        String noLightning = attack(parts + "lightning=false", "fall 15", "attack zombie");
        assertEquals(38, Game.spawned(noLightning, NEUTRAL_TRANSITION), noLightning);
        // Lightning off also removes the plain dust particles.
        assertFalse(noLightning.contains("minecraft:dust #"), noLightning);
    }

    @Test
    void nothingWithAnotherItemOrWithEffectsOff() throws Exception {
        String stick = attack("", "hold minecraft:stick", "attack zombie");
        // A stick hit still deals damage but spawns no particles; the same holds with
        // enabled=false.
        assertTrue(stick.contains("hit: health 14.0") && !stick.contains("particles:"), stick);
        String off = attack("enabled=false", "attack zombie");
        assertTrue(off.contains("hit: health 14.0") && !off.contains("particles:"), off);
    }

    @Test
    void theEnchantmentThemeColoursTheImpact() throws Exception {
        // A fire_aspect mace switches to the FIRE colours and adds flame particles.
        String fire = attack("", "hold mace minecraft:fire_aspect", "attack zombie");
        assertTrue(fire.contains("minecraft:dust_color_transition #FF570A to #FFC714 x"), fire);
        assertTrue(Game.spawned(fire, "minecraft:flame") >= 4 * 88 / 2 + 34, fire);
    }
}
