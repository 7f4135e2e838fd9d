/*
 * Stand-in for Minecraft 1.21.1: class_5250, MutableText. A translatable text resolves through the
 * English lang files (assets/<mod id>/lang/en_us.json) with its arguments; an unknown key shows as
 * itself. Formatting is kept by the game only, not here.
 */
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonObject;
import net.fabricmc.loader.api.FabricLoader;

/**
 * Text built from a literal or a translation key, with appended sibling texts read out after it as
 * one plain string.
 */
public class class_5250 implements class_2561 {
    private static final Map<String, String> ENGLISH = loadEnglish();

    private final String key;
    private final String literal;
    private final Object[] args;
    private final List<class_2561> siblings = new ArrayList<>();

    class_5250(String key, String literal, Object... args) {
        this.key = key;
        this.literal = literal;
        this.args = args;
    }

    public class_5250 method_27693(String text) {
        return method_10852(class_2561.method_43470(text));
    }

    public class_5250 method_10852(class_2561 text) {
        siblings.add(text);
        return this;
    }

    public class_5250 method_27692(class_124 formatting) {
        return this;
    }

    @Override
    public String getString() {
        StringBuilder text = new StringBuilder(literal != null ? literal
                : ENGLISH.containsKey(key) ? String.format(ENGLISH.get(key), args) : key);
        siblings.forEach(sibling -> text.append(sibling.getString()));
        return text.toString();
    }

    @Override
    public String toString() {
        // This gives the plain string, unlike the game, whose toString gives a debug description
        // of the text.
        return getString();
    }

    private static Map<String, String> loadEnglish() {
        Map<String, String> english = new HashMap<>();
        for (JsonObject mod : FabricLoader.Impl.mods()) {
            JsonObject lang = FabricLoader.Impl.readJson("assets/" + mod.get("id").getAsString() + "/lang/en_us.json");
            if (lang != null) {
                lang.entrySet().forEach(entry -> english.put(entry.getKey(), entry.getValue().getAsString()));
            }
        }
        return english;
    }
}
