/*
 * Checks the slam when a player lands from a fast fall with a mace in hand. A 10-block fall
 * reaches 1.14 blocks per tick, and landing gives the explosion particles plus a bell and a blast
 * sound at the landing point, 0,64,0. A 5-block fall or a stick gives nothing. soundEnabled=false
 * keeps the particles but removes every sound.
 */
package wtf.flonxi;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class MaceSlamTest {
    @Test
    void landingFromAFastFallWithAMaceSlams() throws Exception {
        Game.reset("", "enabled=false");
        String out = Game.run("hold mace", "fall 10", "tick", "land", "tick");
        // The output reports the fall speed one tick before landing.
        assertTrue(out.contains("falling at 1.14 blocks a tick"), out);
        assertTrue(out.contains("minecraft:explosion_emitter x8") && out.contains("minecraft:flame x80"), out);
        // Slam sounds use fixed volumes of 1.50 and 2.00.
        assertTrue(out.contains("sound minecraft:block.bell.use at 0,64,0 volume 1.50 pitch 1.80"), out);
        assertTrue(out.contains("sound minecraft:entity.firework_rocket.large_blast at 0,64,0 volume 2.00 pitch 0.80"), out);
    }

    @Test
    void noSlamFromASlowFallOrWithoutAMaceAndNoSoundWhenMuted() throws Exception {
        Game.reset("", "enabled=false");
        // A 5-block fall is too slow to count as a slam.
        String slow = Game.run("hold mace", "fall 5", "tick", "land", "tick");
        assertFalse(slow.contains("particles:"), slow);
        String stick = Game.run("hold minecraft:stick", "fall 10", "tick", "land", "tick");
        assertFalse(stick.contains("particles:"), stick);

        Game.reset("soundEnabled=false", "enabled=false");
        String muted = Game.run("hold mace", "fall 10", "tick", "land", "tick");
        // Muting removes every sound line but leaves the 80 flames.
        assertTrue(muted.contains("minecraft:flame x80") && !muted.contains("sound"), muted);
    }
}
