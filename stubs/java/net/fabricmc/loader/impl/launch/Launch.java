/*
 * Stand-in for Fabric Loader's launcher: reads the mixin configs that fabric.mod.json names, weaves
 * them with the real Mixin and starts the stand-in game (net.minecraft.StandInClient) through the
 * weaving class loader. Not part of the mod; never in its jar.
 */
package net.fabricmc.loader.impl.launch;

import net.fabricmc.loader.api.FabricLoader;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.service.MixinService;

public final class Launch {
    private static Class<?> game;

    private Launch() {
    }

    public static void main(String[] args) throws Exception {
        boot().getMethod("main", String[].class).invoke(null, (Object) args);
    }

    /** Bootstraps Mixin once per JVM, as its state is global; gives the game's class, woven. */
    public static synchronized Class<?> boot() throws Exception {
        if (game == null) {
            MixinBootstrap.init();
            FabricLoader.Impl.mods().forEach(mod -> mod.getAsJsonArray("mixins").forEach(config -> Mixins.addConfiguration(config.getAsString())));
            MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
            LaunchService service = (LaunchService) MixinService.getService();
            ClassLoader loader = new LaunchService.GameClassLoader(service.createTransformer());
            game = Class.forName("net.minecraft.StandInClient", true, loader);
        }
        return game;
    }
}
