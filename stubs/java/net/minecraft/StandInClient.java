/*
 * Stand-in for Minecraft 1.21.1 itself, started by the stand-in Fabric Loader
 * (net.fabricmc.loader.impl.launch.Launch): it runs the mod's entry points as Fabric does, then a
 * client with a player in a flat world and a window of 640x360 GUI units, and hands the mod the
 * player's input, one command a line. After each command it prints what the mod did. It renders
 * nothing: draw calls are listed.
 */
package net.minecraft;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.ToDoubleFunction;
import java.util.stream.Collectors;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.fabricmc.loader.api.FabricLoader;
import org.spongepowered.asm.mixin.Mixins;

public final class StandInClient {
    private static final int WIDTH = 640;
    private static final int HEIGHT = 360;
    /** Each frame is drawn half a tick after the last tick. */
    private static final class_9779.class_9781 TICK_COUNTER = new class_9779.class_9781(0.5F);
    private static final float MACE_DAMAGE = 6.0F;
    private static final Map<String, class_1309> MOBS = new LinkedHashMap<>();
    private static class_310 client;
    private static String startReport;
    /** When the last client tick ran: the next one comes 50 ms after it, whichever command runs it. */
    private static long lastTickMillis;

    private StandInClient() {
    }

    public static void main(String[] args) throws IOException, InterruptedException {
        System.out.print(start());
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        for (String line = input.readLine(); line != null; line = input.readLine()) {
            System.out.print(run(line));
            System.out.flush();
        }
    }

    /** Runs the entry points once, main then client, as Fabric does; a failure stops the start. */
    public static synchronized String start() {
        if (startReport == null) {
            List<ModInitializer> main = FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class);
            main.forEach(ModInitializer::onInitialize);
            client = new class_310(WIDTH, HEIGHT);
            List<ClientModInitializer> clients = FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class);
            clients.forEach(ClientModInitializer::onInitializeClient);
            join();
            StringBuilder out = new StringBuilder();
            line(out, "main entry points: " + names(main));
            line(out, "client entry points: " + names(clients));
            line(out, "particle types: " + class_7923.field_41180.ids().stream()
                    .filter(id -> !id.namespace().equals("minecraft")).map(String::valueOf).collect(Collectors.joining(", ")));
            line(out, "particle factories: " + ParticleFactoryRegistry.Impl.FACTORIES.keySet().stream()
                    .map(type -> String.valueOf(class_7923.field_41180.id(type))).collect(Collectors.joining(", ")));
            line(out, "key bindings: " + KeyBindingHelper.REGISTERED.stream()
                    .map(key -> key.translationKey + " (" + (char) key.code + ")").collect(Collectors.joining(", ")));
            line(out, "end-of-tick handlers: " + count(ClientTickEvents.END_CLIENT_TICK) + ", HUD callbacks: "
                    + count(HudRenderCallback.EVENT) + ", attack callbacks: " + count(AttackEntityCallback.EVENT));
            for (JsonObject mod : FabricLoader.Impl.mods()) {
                for (JsonElement configName : mod.getAsJsonArray("mixins")) {
                    JsonObject config = FabricLoader.Impl.readJson(configName.getAsString());
                    for (String side : List.of("mixins", "client")) {
                        for (JsonElement mixin : config.getAsJsonArray(side)) {
                            String name = config.get("package").getAsString() + "." + mixin.getAsString();
                            Mixins.getMixinsForClass(name).forEach(info -> line(out, "mixin " + name + " applied to "
                                    + info.getTargetClasses().stream().map(target -> target.replace('/', '.')).collect(Collectors.joining(", "))));
                        }
                    }
                }
            }
            startReport = out.toString();
        }
        return startReport;
    }

    /** One line of input, as the player would give it; returns what the mod did. */
    public static synchronized String run(String command) throws InterruptedException {
        String[] words = command.trim().split("\\s+");
        StringBuilder out = new StringBuilder();
        class_437 screenBefore = client.field_1755;
        try {
            switch (words[0]) {
                case "" -> {
                }
                case "tick" -> tick(words.length > 1 ? Integer.parseInt(words[1]) : 1);
                case "press" -> press(words[1], out);
                case "screen" -> drawScreen(out);
                case "click" -> buttons().get(Integer.parseInt(words[1])).press();
                case "esc" -> screen().method_25419();
                case "hold" -> hold(words);
                case "mob" -> mob(words[1], Float.parseFloat(words[2]), words.length > 3 && words[3].equals("player"), out);
                case "attack" -> attack(mob(words[1]), words.length > 2 ? Float.parseFloat(words[2]) : MACE_DAMAGE, out);
                case "fall" -> fall(Float.parseFloat(words[1]), out);
                case "land" -> land();
                case "hud" -> drawHud(out);
                case "f1" -> client.field_1690.field_1842 = !client.field_1690.field_1842;
                case "frame" -> line(out, "tick delta " + TICK_COUNTER.method_60637(false));
                case "leave" -> leave();
                case "join" -> join();
                default -> throw new IllegalArgumentException("unknown command: " + words[0]);
            }
        } catch (IllegalArgumentException | IndexOutOfBoundsException exception) {
            line(out, exception instanceof IllegalArgumentException && !(exception instanceof NumberFormatException)
                    ? exception.getMessage() : "cannot " + command.trim() + ": " + exception.getMessage());
        }
        report(out, screenBefore);
        return out.toString();
    }

    private static void tick(int ticks) throws InterruptedException {
        for (int i = 0; i < ticks; i++) {
            Thread.sleep(Math.max(0L, lastTickMillis + 50L - System.currentTimeMillis()));
            lastTickMillis = System.currentTimeMillis();
            class_638 world = client.field_1687;
            if (world != null) {
                for (class_1297 entity : world.entities) {
                    entity.field_6012++;
                    if (entity instanceof class_1309 living && living.field_6252 && ++living.swingTicks >= 6) {
                        living.field_6252 = false;
                    }
                }
                world.particles.removeIf(particle -> {
                    particle.method_3070();
                    return particle.dead;
                });
            }
            ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
        }
    }

    private static void press(String translationKey, StringBuilder out) {
        class_304 key = KeyBindingHelper.REGISTERED.stream().filter(binding -> binding.translationKey.equals(translationKey))
                .findFirst().orElseThrow(() -> new IllegalArgumentException("unknown key binding: " + translationKey));
        if (client.field_1755 != null) {
            line(out, "a screen is open: the key goes to the screen");
        } else {
            key.timesPressed++;
        }
    }

    private static class_437 screen() {
        if (client.field_1755 == null) {
            throw new IllegalArgumentException("no screen is open");
        }
        return client.field_1755;
    }

    private static List<class_4185> buttons() {
        return screen().children.stream().filter(class_4185.class::isInstance).map(class_4185.class::cast).toList();
    }

    private static void drawScreen(StringBuilder out) {
        class_332 context = new class_332(WIDTH, HEIGHT);
        screen().method_25394(context, -1, -1, TICK_COUNTER.method_60637(false));
        line(out, "screen \"" + screen().field_22785.getString() + "\"");
        context.calls.forEach(call -> line(out, "  " + call));
        List<class_4185> buttons = buttons();
        for (int i = 0; i < buttons.size(); i++) {
            class_4185 button = buttons.get(i);
            line(out, "  [" + i + "] " + button.message.getString() + (button.tooltip == null ? "" : " - " + button.tooltip.message.getString()));
        }
    }

    private static void drawHud(StringBuilder out) {
        class_332 context = new class_332(WIDTH, HEIGHT);
        HudRenderCallback.EVENT.invoker().onHudRender(context, TICK_COUNTER);
        line(out, context.calls.isEmpty() ? "hud: nothing drawn" : "hud:");
        context.calls.forEach(call -> line(out, "  " + call));
    }

    private static void hold(String[] words) {
        class_2960 id = class_2960.parse(words[1]);
        Set<class_6880<class_1887>> enchantments = new LinkedHashSet<>();
        for (int i = 2; i < words.length; i++) {
            enchantments.add(new class_6880.Reference<>(new class_5321<>(class_2960.parse(words[i]))));
        }
        player().mainHand = id.toString().equals("minecraft:air") ? class_1799.EMPTY
                : new class_1799(id.toString().equals("minecraft:mace") ? class_1802.field_49814 : new class_1792(), enchantments);
    }

    private static void mob(String name, float health, boolean isPlayer, StringBuilder out) {
        class_638 world = world();
        class_1309 mob = isPlayer ? new class_742(world) {
        } : new class_1309() {
        };
        mob.health = health;
        mob.x = MOBS.size();
        mob.y = class_638.GROUND_Y;
        mob.z = 2.0;
        class_1309 old = MOBS.put(name, mob);
        if (old != null) {
            old.removed = true;
            world.entities.remove(old);
        }
        world.entities.add(mob);
        line(out, name + ": health " + health + " at " + mob.method_24515());
    }

    private static class_1309 mob(String name) {
        world();
        class_1309 mob = MOBS.get(name);
        if (mob == null) {
            throw new IllegalArgumentException("unknown mob: " + name);
        }
        return mob;
    }

    private static void attack(class_1309 target, float damage, StringBuilder out) {
        class_746 player = player();
        player.field_6252 = true;
        player.swingTicks = 0;
        if (AttackEntityCallback.EVENT.invoker().interact(player, client.field_1687, class_1268.MAIN_HAND, target, null) == class_1269.field_5811) {
            target.health = Math.max(0.0F, target.health - damage);
            line(out, "hit: health " + target.health);
        } else {
            line(out, "the attack was cancelled");
        }
    }

    /** Falls from rest as the game does, 0.08 a tick down with 2% drag, until that distance is reached. */
    private static void fall(float distance, StringBuilder out) {
        double speed = 0.0;
        for (double fallen = 0.0; fallen < distance; fallen -= speed) {
            speed = (speed - 0.08) * 0.98;
        }
        class_746 player = player();
        player.onGround = false;
        player.velocity = new class_243(0.0, speed, 0.0);
        player.field_6017 = distance;
        line(out, String.format("falling at %.2f blocks a tick", -speed));
    }

    private static void land() {
        class_746 player = player();
        player.onGround = true;
        player.velocity = new class_243(0.0, 0.0, 0.0);
        player.field_6017 = 0.0F;
    }

    private static void leave() {
        client.field_1724 = null;
        client.field_1687 = null;
        MOBS.clear();
    }

    private static void join() {
        class_638 world = new class_638();
        class_746 player = new class_746(world);
        player.y = class_638.GROUND_Y;
        player.health = 20.0F;
        world.entities.add(player);
        client.field_1687 = world;
        client.field_1724 = player;
        MOBS.clear();
    }

    private static class_638 world() {
        if (client.field_1687 == null) {
            throw new IllegalArgumentException("not in a world");
        }
        return client.field_1687;
    }

    private static class_746 player() {
        world();
        return client.field_1724;
    }

    private static void report(StringBuilder out, class_437 screenBefore) {
        class_638 world = client.field_1687;
        if (world != null) {
            if (!world.spawned.isEmpty()) {
                line(out, "particles: " + world.spawned.entrySet().stream()
                        .map(entry -> entry.getKey() + " x" + entry.getValue()).collect(Collectors.joining(", ")));
            }
            world.sounds.forEach(sound -> line(out, "sound " + sound));
            world.spawned.clear();
            world.sounds.clear();
            world.particles.stream().collect(Collectors.groupingBy(particle -> particle.getClass().getSimpleName(), LinkedHashMap::new, Collectors.toList()))
                    .forEach((kind, particles) -> line(out, String.format("live %s: %d, mean alpha %.2f, scale %.3f, y %.2f", kind, particles.size(),
                            mean(particles, particle -> particle.field_3841),
                            mean(particles, particle -> particle instanceof class_3940 billboard ? billboard.field_17867 : 0.0),
                            mean(particles, particle -> particle.field_3854))));
        }
        if (client.field_1755 != screenBefore) {
            line(out, client.field_1755 == null ? "screen closed"
                    : "screen opened: " + client.field_1755.getClass().getName() + " \"" + client.field_1755.field_22785.getString() + "\"");
        }
    }

    private static double mean(List<class_703> particles, ToDoubleFunction<class_703> value) {
        return particles.stream().mapToDouble(value).average().orElse(0.0);
    }

    private static String names(List<?> entrypoints) {
        return entrypoints.stream().map(entrypoint -> entrypoint.getClass().getName()).collect(Collectors.joining(", "));
    }

    private static int count(Event<?> event) {
        return ((EventFactory.ArrayBacked<?>) event).listeners.size();
    }

    private static void line(StringBuilder out, String text) {
        out.append(text).append(System.lineSeparator());
    }
}
