/*
 * Reads the tick delta with the frame command. 0.5 is normal speed, and 0.25 means an MLG hit has
 * halved it. ORTHODOX mode leaves the delta unchanged.
 */
package wtf.flonxi;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class SlowMotionTest {
    private static final String NORMAL = "tick delta 0.5\n";
    private static final String SLOW = "tick delta 0.25\n";

    @Test
    void anMlgHitHalvesTheTickDeltaForFiveSecondsOrUntilLeaving() throws Exception {
        Game.reset("", "enabled=false");
        assertTrue(Game.run("frame").endsWith(NORMAL));
        Game.run("hold mace", "mob zombie 1000", "tick");
        assertTrue(Game.run("attack zombie 1", "tick", "frame").endsWith(SLOW));
        // 91 ticks after the hit, the game is still slowed.
        assertTrue(Game.run("tick 90", "frame").endsWith(SLOW));
        // After 105 ticks it is back to normal, past the 100 ticks of five seconds at 20 ticks a
        // second.
        assertTrue(Game.run("tick 14", "frame").endsWith(NORMAL));

        assertTrue((Game.hit("zombie") + Game.run("frame")).endsWith(SLOW));
        // Leaving the world ends slow motion at once.
        assertTrue(Game.run("leave", "tick", "frame").endsWith(NORMAL));
    }

    @Test
    void anOrthodoxHitLeavesTheTickDelta() throws Exception {
        Game.reset("mode=ORTHODOX", "enabled=false");
        Game.run("hold mace", "mob zombie 1000", "tick");
        String out = Game.run("attack zombie 1", "tick", "frame");
        assertTrue(out.contains("minecraft:flame x80") && out.endsWith(NORMAL), out);
    }
}
