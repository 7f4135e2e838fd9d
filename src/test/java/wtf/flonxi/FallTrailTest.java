/*
 * Checks the particle trail a player leaves while falling and holding a mace. effectType=NONE
 * keeps hit effects out of the count. The first test compares trail counts over two ticks with
 * high quality on and off. The second checks that no particles appear for a 1.9-block fall, after
 * landing, with a stick in hand, or with fallTrail off.
 */
package wtf.flonxi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.Test;

class FallTrailTest {
    /**
     * The neutral-theme colour transition that the trail uses.
     */
    private static final String TRAIL = "minecraft:dust_color_transition #E0F0FF to #6B80A3";

    @Test
    void fallingWithAMaceLeavesATrailEveryTickInHighQualityAndEveryOtherOtherwise() throws Exception {
        Game.reset("effectType=NONE", "");
        // With high quality on, 13 trail particles appear on each of the two ticks.
        assertEquals(2 * 13, Game.spawned(Game.run("hold mace", "fall 10", "tick 2"), TRAIL));
        Game.reset("effectType=NONE", "highQuality=false");
        // With high quality off, only 6 appear over the same two ticks.
        assertEquals(6, Game.spawned(Game.run("hold mace", "fall 10", "tick 2"), TRAIL));
    }

    @Test
    void noTrailOnShortFallsOnTheGroundWithoutAMaceOrWhenOff() throws Exception {
        Game.reset("effectType=NONE", "");
        assertFalse(Game.run("hold mace", "fall 1.9", "tick 2").contains("particles:"));
        assertFalse(Game.run("fall 10", "land", "tick 2").contains("particles:"));
        assertFalse(Game.run("hold minecraft:stick", "fall 10", "tick 2").contains("particles:"));
        Game.reset("effectType=NONE", "fallTrail=false");
        assertFalse(Game.run("hold mace", "fall 10", "tick 2").contains("particles:"));
    }
}
