/*
 * Builds mace stacks from lists of enchantment ids and checks which MaceEffectTheme fromStack
 * picks. Vanilla ids map directly, and other ids are matched by keywords in the name. With several
 * enchantments, the first entry that matches decides. Stacks with no enchantment, with only
 * unmatched ones, or with no item give NEUTRAL.
 */
package wtf.flonxi.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1887;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_6880;
import org.junit.jupiter.api.Test;

class MaceEffectThemeTest {
    private static MaceEffectTheme theme(String... enchantmentIds) {
        // LinkedHashSet keeps the order given, which the first-match rule depends on.
        Set<class_6880<class_1887>> enchantments = new LinkedHashSet<>();
        for (String id : enchantmentIds) {
            enchantments.add(new class_6880.Reference<>(new class_5321<>(class_2960.parse(id))));
        }
        return MaceEffectTheme.fromStack(new class_1799(class_1802.field_49814, enchantments));
    }

    @Test
    void vanillaEnchantmentsGiveTheirThemes() {
        assertEquals(MaceEffectTheme.FIRE, theme("minecraft:fire_aspect"));
        assertEquals(MaceEffectTheme.CURSE, theme("minecraft:vanishing_curse"));
        assertEquals(MaceEffectTheme.FROST, theme("minecraft:frost_walker"));
        assertEquals(MaceEffectTheme.WIND, theme("minecraft:wind_burst"));
        assertEquals(MaceEffectTheme.DENSITY, theme("minecraft:density"));
        assertEquals(MaceEffectTheme.BREACH, theme("minecraft:breach"));
    }

    @Test
    void otherIdsGoByKeywordAndTheFirstMatchingEntryWins() {
        assertEquals(MaceEffectTheme.POISON, theme("mymod:venom_strike"));
        assertEquals(MaceEffectTheme.ENDER, theme("mymod:warp_slam"));
        assertEquals(MaceEffectTheme.CURSE, theme("mymod:void_hex"));
        // An id that holds keywords for two themes, as flame_ice does, gives FIRE.
        assertEquals(MaceEffectTheme.FIRE, theme("mymod:flame_ice"));
        // sharpness matches nothing, so freeze, the next entry, decides before fire_aspect is
        // reached.
        assertEquals(MaceEffectTheme.FROST, theme("minecraft:sharpness", "mymod:freeze", "minecraft:fire_aspect"));
    }

    @Test
    void plainEmptyAndUnmatchedStacksAreNeutral() {
        assertEquals(MaceEffectTheme.NEUTRAL, theme());
        assertEquals(MaceEffectTheme.NEUTRAL, theme("minecraft:sharpness"));
        // A stack whose item is null still gives NEUTRAL.
        assertEquals(MaceEffectTheme.NEUTRAL, MaceEffectTheme.fromStack(new class_1799(null, Set.of())));
        assertEquals(MaceEffectTheme.NEUTRAL, MaceEffectTheme.fromStack(new class_1799(new class_1792(), Set.of())));
    }
}
