/*
 * Stand-in for Fabric API's ParticleFactoryRegistry: keeps a factory per particle type; a pending
 * factory gets the sprites that assets/<namespace>/particles/<path>.json names, and a type
 * without that definition is an error, as in the game.
 */
package net.fabricmc.fabric.api.client.particle.v1;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1058;
import net.minecraft.class_1059;
import net.minecraft.class_2394;
import net.minecraft.class_2396;
import net.minecraft.class_2960;
import net.minecraft.class_5819;
import net.minecraft.class_707;
import net.minecraft.class_7923;

public interface ParticleFactoryRegistry {
    static ParticleFactoryRegistry getInstance() {
        return Impl.INSTANCE;
    }

    <T extends class_2394> void register(class_2396<T> type, class_707<T> factory);

    <T extends class_2394> void register(class_2396<T> type, PendingParticleFactory<T> factory);

    @FunctionalInterface
    interface PendingParticleFactory<T extends class_2394> {
        class_707<T> create(FabricSpriteProvider provider);
    }

    final class Impl implements ParticleFactoryRegistry {
        private static final Impl INSTANCE = new Impl();
        /** Stand-in only: the factories by type, for the stand-in world. */
        public static final Map<class_2396<?>, class_707<?>> FACTORIES = new LinkedHashMap<>();

        @Override
        public <T extends class_2394> void register(class_2396<T> type, class_707<T> factory) {
            FACTORIES.put(type, factory);
        }

        @Override
        public <T extends class_2394> void register(class_2396<T> type, PendingParticleFactory<T> factory) {
            List<class_1058> sprites = readSprites(class_7923.field_41180.id(type));
            register(type, factory.create(new FabricSpriteProvider() {
                @Override
                public class_1059 getAtlas() {
                    return new class_1059();
                }

                @Override
                public List<class_1058> getSprites() {
                    return sprites;
                }

                @Override
                public class_1058 method_18139(class_5819 random) {
                    return sprites.get(random.method_43048(sprites.size()));
                }
            }));
        }

        private static List<class_1058> readSprites(class_2960 id) {
            String path = "assets/" + id.namespace() + "/particles/" + id.method_12832() + ".json";
            JsonObject definition = FabricLoader.Impl.readJson(path);
            if (definition == null) {
                throw new IllegalStateException("Missing particle definition " + path + " for " + id);
            }
            List<class_1058> sprites = new ArrayList<>();
            for (JsonElement texture : definition.getAsJsonArray("textures")) {
                sprites.add(new class_1058(class_2960.parse(texture.getAsString())));
            }
            return sprites;
        }
    }
}
