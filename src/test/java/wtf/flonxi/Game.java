package wtf.flonxi;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.fabricmc.loader.impl.launch.Launch;

/**
 * The mod as the README's start command runs it: started once per JVM in the stand-in client,
 * which weaves its mixins, and driven by the same commands a player types.
 */
final class Game {
    static final Path CONFIG_DIR = Path.of(System.getProperty("stub.gameDir")).resolve("config");
    private static Class<?> client;

    private Game() {
    }

    static synchronized String start() throws Exception {
        if (client == null) {
            Files.deleteIfExists(CONFIG_DIR.resolve("maceeffect.properties"));
            Files.deleteIfExists(CONFIG_DIR.resolve("maceeffect-client.properties"));
            client = Launch.boot();
        }
        return (String) client.getMethod("start").invoke(null);
    }

    static String run(String... commands) throws Exception {
        start();
        StringBuilder out = new StringBuilder();
        for (String command : commands) {
            out.append(client.getMethod("run", String.class).invoke(null, command));
        }
        return out.toString();
    }

    /**
     * A fresh world, with the settings that these file contents give when the mod loads them
     * (absent keys keep their defaults).
     */
    static void reset(String effectSettings, String visualSettings) throws Exception {
        run("esc");
        Files.writeString(CONFIG_DIR.resolve("maceeffect.properties"), effectSettings);
        Files.writeString(CONFIG_DIR.resolve("maceeffect-client.properties"), visualSettings);
        ClassLoader game = client.getClassLoader();
        Class.forName("wtf.flonxi.config.ModConfig", true, game).getMethod("load").invoke(null);
        Class.forName("wtf.flonxi.client.MaceEffectClient", true, game).getField("CONFIG")
                .set(null, Class.forName("wtf.flonxi.client.MaceEffectConfig", true, game).getMethod("load").invoke(null));
        run("leave", "tick", "join");
    }

    /** How many particles of that kind the output reports spawned. */
    static int spawned(String out, String particle) {
        Matcher matcher = Pattern.compile(Pattern.quote(particle) + " x(\\d+)").matcher(out);
        int total = 0;
        while (matcher.find()) {
            total += Integer.parseInt(matcher.group(1));
        }
        return total;
    }

    /** A hit with the mace on a mob the mod has seen, after the last swing has ended. */
    static String hit(String mob) throws Exception {
        return run("tick 7", "attack " + mob + " 1", "tick");
    }
}
