/* Stand-in for Minecraft 1.21.1: class_9304, ItemEnchantmentsComponent. */
package net.minecraft;

import java.util.Set;

/**
 * Enchantment set without the game's per-enchantment levels.
 */
public final class class_9304 {
    private final Set<class_6880<class_1887>> enchantments;

    class_9304(Set<class_6880<class_1887>> enchantments) {
        this.enchantments = enchantments;
    }

    public Set<class_6880<class_1887>> method_57534() {
        return enchantments;
    }
}
