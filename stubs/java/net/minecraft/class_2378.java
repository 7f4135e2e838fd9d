/* Stand-in for Minecraft 1.21.1: class_2378, Registry, with a simple registry in insertion order. */
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public interface class_2378<T> {
    static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
        registry.add(id, entry);
        return entry;
    }

    /** Stand-in only. */
    void add(class_2960 id, T entry);

    /** Stand-in only: the id of an entry, or null. */
    class_2960 id(T entry);

    /** Stand-in only. */
    Set<class_2960> ids();

    final class Simple<T> implements class_2378<T> {
        private final Map<class_2960, T> entries = new LinkedHashMap<>();

        @Override
        public void add(class_2960 id, T entry) {
            if (entries.putIfAbsent(id, entry) != null) {
                throw new IllegalStateException("Already registered: " + id);
            }
        }

        @Override
        public class_2960 id(T entry) {
            return entries.entrySet().stream().filter(e -> e.getValue() == entry).map(Map.Entry::getKey).findFirst().orElse(null);
        }

        @Override
        public Set<class_2960> ids() {
            return entries.keySet();
        }
    }
}
