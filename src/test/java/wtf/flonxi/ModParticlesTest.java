/*
 * Follows the star and snowball particles made by the mod's own factories from the tick they spawn
 * until they die. It reads "live" lines from the tick output to get the count, mean alpha, mean
 * scale and mean height. Stars fade, shrink, move and are gone 40 ticks after spawning. Snowballs
 * sink but stay at or above y 64 and are gone 30 ticks after spawning.
 */
package wtf.flonxi;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

class ModParticlesTest {
    /** Count, mean alpha, mean scale and mean height of the live particles of that kind. */
    private static double[] live(String out, String kind) {
        // The regex expects one line per kind in the form "live Kind: count, mean alpha a, scale
        // s, y h".
        Matcher matcher = Pattern.compile("live " + kind + ": (\\d+), mean alpha ([\\d.]+), scale ([\\d.]+), y ([\\d.]+)").matcher(out);
        // Fails with the full output when no particle of that kind is alive.
        assertTrue(matcher.find(), out);
        return new double[] {Double.parseDouble(matcher.group(1)), Double.parseDouble(matcher.group(2)),
                Double.parseDouble(matcher.group(3)), Double.parseDouble(matcher.group(4))};
    }

    /** The particles of a hit with that effect type, as the tick that spawns them reports them. */
    private static double[] hit(String effectType, String kind) throws Exception {
        // Visuals are off, so only particles of the effect type are alive.
        Game.reset("effectType=" + effectType, "enabled=false");
        Game.run("hold mace", "mob zombie 20", "tick", "attack zombie");
        // The tick after the attack reports the particles that attack spawned.
        return live(Game.run("tick"), kind);
    }

    @Test
    void starsFromTheirFactoryMoveFadeShrinkAndDie() throws Exception {
        double[] spawned = hit("STARS", "StarParticle");
        double[] later = live(Game.run("tick 10"), "StarParticle");
        assertTrue(spawned[0] == 20 && later[0] == 20, "all live until their max age of 20 to 39 ticks");
        // After ten ticks the stars are fainter and smaller, and their mean height has changed.
        assertTrue(later[1] < spawned[1] && later[2] < spawned[2] && later[3] != spawned[3]);
        // After forty ticks in all, every star is gone.
        assertFalse(Game.run("tick 30").contains("live StarParticle"));
    }

    @Test
    void snowballsFromTheirFactoryFallToTheGroundAndDie() throws Exception {
        double[] spawned = hit("SNOWBALL", "SnowballParticle");
        double[] later = live(Game.run("tick 14"), "SnowballParticle");
        // Snowballs sink over fourteen ticks but never go below y 64.0.
        assertTrue(spawned[0] == 50 && later[0] == 50 && later[3] < spawned[3] && later[3] >= 64.0);
        // By thirty ticks none are left.
        assertFalse(Game.run("tick 16").contains("live SnowballParticle"));
    }
}
