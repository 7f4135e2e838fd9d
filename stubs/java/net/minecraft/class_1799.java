/* Stand-in for Minecraft 1.21.1: class_1799, ItemStack: an item (none: empty) and its enchantments. */
package net.minecraft;

import java.util.Set;

public final class class_1799 {
    static final class_1799 EMPTY = new class_1799(null, Set.of());

    private final class_1792 item;
    private final class_9304 enchantments;

    public class_1799(class_1792 item, Set<class_6880<class_1887>> enchantments) {
        this.item = item;
        this.enchantments = new class_9304(enchantments);
    }

    public boolean method_31574(class_1792 item) {
        return this.item == item;
    }

    public boolean method_7960() {
        // Only a null item is empty; the game also checks count.
        return item == null;
    }

    public boolean method_7942() {
        return !enchantments.method_57534().isEmpty();
    }

    public class_9304 method_58657() {
        return enchantments;
    }
}
