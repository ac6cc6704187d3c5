// Stand-in for Language of Minecraft: English texts for translation keys, read from the mod's lang file.
package net.minecraft.locale;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class Language {
    private static final Map<String, String> TEXTS = new HashMap<>();

    /** Reads assets/<modid>/lang/en_us.json from the class path. */
    public static void load(String modId) throws IOException {
        // Reads one mod's English file only; the game merges every loaded pack's.
        try (InputStream in = Language.class.getResourceAsStream("/assets/" + modId + "/lang/en_us.json")) {
            if (in != null) {
                TEXTS.putAll(new Gson().<Map<String, String>>fromJson(
                        new InputStreamReader(in, StandardCharsets.UTF_8), new TypeToken<Map<String, String>>() { }.getType()));
            }
        }
    }

    /** A key with no text shows as the key itself, as in the game. */
    public static String get(String key) {
        return TEXTS.getOrDefault(key, key);
    }
}
