// Stand-in for Minecraft's MutableComponent: a translated text and its styles
package net.minecraft.network.chat;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import com.google.gson.Gson;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    // English texts by namespace, read from assets/<namespace>/lang/en_us.json
    private static final Map<String, Map<String, String>> LANGUAGES = new HashMap<>();

    private final String key;
    public final Set<ChatFormatting> styles = EnumSet.noneOf(ChatFormatting.class);

    MutableComponent(String key) {
        this.key = key;
    }

    public MutableComponent withStyle(ChatFormatting format) {
        styles.add(format);
        return this;
    }

    // The key's first part names the namespace; a key with no text shows as is, as in the game
    @Override
    public String getString() {
        String namespace = key.split("\\.")[0];
        return LANGUAGES.computeIfAbsent(namespace, MutableComponent::load).getOrDefault(key, key);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, String> load(String namespace) {
        InputStream in = MutableComponent.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json");
        if (in == null) {
            return Map.of();
        }
        return new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Map.class);
    }
}
