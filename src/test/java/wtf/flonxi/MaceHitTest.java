/*
 * Hits a zombie and a player named steve with a mace and checks the particles and sounds for each
 * effect type, the mobs switch, kill effects, and the case of a non-mace item. ORTHODOX mode keeps
 * slow motion out, volume=50 makes the bell play at 0.50, and enabled=false hides the client
 * visuals. Each call to hitWith resets the world.
 */
package wtf.flonxi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class MaceHitTest {
    /**
     * Bell at 0,64,2: the zombie's position, at half volume.
     */
    private static final String BELL = "sound minecraft:block.bell.use at 0,64,2 volume 0.50 pitch 1.00";
    /**
     * Thunder plays at full volume even though the volume setting is 50.
     */
    private static final String THUNDER = "sound minecraft:entity.lightning_bolt.thunder at 0,64,2 volume 1.00 pitch 1.00";

    private static String hitWith(String settings, String... commands) throws Exception {
        Game.reset("mode=ORTHODOX\nvolume=50\n" + settings, "enabled=false");
        // steve is spawned as a player, so it still counts when mobs=false.
        Game.run("hold mace", "mob zombie 20", "mob steve 20 player", "tick");
        return Game.run(commands);
    }

    @Test
    void aHitGivesTheParticlesOfTheEffectTypeAndTheHitSound() throws Exception {
        String[][] particlesByType = {
                {"EXPLOSION", "minecraft:explosion_emitter x8", "minecraft:flame x80"},
                {"STARS", "minecraft:end_rod x60", "maceeffect:mace_star x20"},
                {"SNOWBALL", "maceeffect:mace_snowball x50", "minecraft:snowflake x30"}};
        for (String[] expected : particlesByType) {
            String out = hitWith("effectType=" + expected[0], "attack zombie", "tick");
            // Each effect type has its own pair of particle kinds, and the bell plays with all of
            // them.
            assertTrue(out.contains(expected[1]) && out.contains(expected[2]) && out.contains(BELL), out);
        }
        String none = hitWith("effectType=NONE", "attack zombie", "tick");
        assertFalse(none.contains("particles:"), none);
        // NONE spawns no particles but still plays the hit sound.
        assertTrue(none.contains(BELL), none);

        String random = hitWith("effectType=RANDOM", "attack zombie", "tick");
        // RANDOM must produce exactly one of the three effect types.
        assertEquals(1, (random.contains("minecraft:flame x80") ? 1 : 0) + (random.contains("mace_star x20") ? 1 : 0)
                + (random.contains("mace_snowball x50") ? 1 : 0), random);
    }

    @Test
    void withMobsOffOnlyPlayersCount() throws Exception {
        String mob = hitWith("mobs=false", "attack zombie", "tick");
        // With mobs=false, hitting the zombie gives neither particles nor sound.
        assertFalse(mob.contains("particles:") || mob.contains("sound"), mob);
        String player = Game.hit("steve");
        // The player hit counts: its sound plays at steve's position, 1,64,2.
        assertTrue(player.contains("minecraft:explosion_emitter x8") && player.contains(BELL.replace("0,64,2", "1,64,2")), player);
    }

    @Test
    void aKillGivesTheKillParticlesAndSounds() throws Exception {
        // Twenty damage kills the 20-health zombie, which swaps in the bigger kill counts: 12
        // emitters and 110 flames.
        String kill = hitWith("", "attack zombie 20", "tick");
        assertTrue(kill.contains("minecraft:explosion_emitter x12") && kill.contains("minecraft:flame x110"), kill);
        assertTrue(kill.contains(THUNDER) && kill.contains(BELL), kill);

        String noKillEffect = hitWith("killEffect=false", "attack zombie 20", "tick");
        assertFalse(noKillEffect.contains("particles:"), noKillEffect);
        // killEffect=false removes the kill particles, but the thunder still plays.
        assertTrue(noKillEffect.contains(THUNDER), noKillEffect);
    }

    @Test
    void aHitWithAnotherItemIsNotAMaceHit() throws Exception {
        String out = hitWith("", "hold minecraft:stick", "attack zombie", "tick");
        // The stick still deals damage, but nothing is spawned or played.
        assertTrue(out.contains("hit: health 14.0"), out);
        assertFalse(out.contains("particles:") || out.contains("sound"), out);
    }
}
