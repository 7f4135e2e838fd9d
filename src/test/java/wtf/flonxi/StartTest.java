/*
 * Starts the game once and checks the startup report. It must list both main and client entry
 * points, the two particle types and their factories, and two key bindings that share the J key.
 * It must also list the tick, HUD and attack callbacks and both mixins applied to their target
 * classes.
 */
package wtf.flonxi;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class StartTest {
    @Test
    void startRegistersEverythingAndWeavesBothMixins() throws Exception {
        // start returns the report on every call, so this works even if another test booted the
        // game first.
        String report = Game.start();
        for (String expected : new String[] {
                "main entry points: wtf.flonxi.MaceEffect",
                "client entry points: wtf.flonxi.MaceEffectClient, wtf.flonxi.client.MaceEffectClient",
                "particle types: maceeffect:mace_star, maceeffect:mace_snowball",
                "particle factories: maceeffect:mace_star, maceeffect:mace_snowball",
                "key bindings: maceeffect.key.open_menu (J), key.maceeffect.open (J)",
                "end-of-tick handlers: 2, HUD callbacks: 2, attack callbacks: 1",
                "mixin wtf.flonxi.mixin.LivingEntityMixin applied to net.minecraft.class_1309",
                "mixin wtf.flonxi.mixin.RenderTickCounterMixin applied to net.minecraft.class_9779$class_9781"}) {
            assertTrue(report.contains(expected), expected + " in:\n" + report);
        }
    }
}
