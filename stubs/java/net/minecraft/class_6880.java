/* Stand-in for Minecraft 1.21.1: class_6880, RegistryEntry, and a reference entry that has a key. */
package net.minecraft;

import java.util.Optional;

public interface class_6880<T> {
    Optional<class_5321<T>> method_40230();

    boolean method_40225(class_5321<T> key);

    record Reference<T>(class_5321<T> key) implements class_6880<T> {
        @Override
        public Optional<class_5321<T>> method_40230() {
            return Optional.of(key);
        }

        @Override
        public boolean method_40225(class_5321<T> other) {
            return key.equals(other);
        }
    }
}
