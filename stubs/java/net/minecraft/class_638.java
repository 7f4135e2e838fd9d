/*
 * Stand-in for Minecraft 1.21.1: class_638, ClientWorld: flat ground, the entities in it, and a
 * record of the particles and sounds asked for. A particle type with a registered factory is made
 * by that factory and kept to be ticked.
 */
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;

public class class_638 extends class_1937 {
    static final double GROUND_Y = 64.0;

    final List<class_1297> entities = new ArrayList<>();
    final List<class_703> particles = new ArrayList<>();
    final Map<String, Integer> spawned = new LinkedHashMap<>();
    final List<String> sounds = new ArrayList<>();

    class_638() {
        super(true);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void method_8406(class_2394 parameters, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        spawned.merge(parameters.toString(), 1, Integer::sum);
        class_707 factory = ParticleFactoryRegistry.Impl.FACTORIES.get(parameters);
        if (factory != null) {
            particles.add(factory.method_3090(parameters, this, x, y, z, velocityX, velocityY, velocityZ));
        }
    }

    public void method_8396(class_1657 source, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        sounds.add(String.format("%s at %s volume %.2f pitch %.2f", sound.id, pos, volume, pitch));
    }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (class_1297 entity : entities) {
            if (type.isInstance(entity) && entity.method_5829().intersects(box) && predicate.test(type.cast(entity))) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }

    public Iterable<class_1297> method_18112() {
        return entities;
    }
}
