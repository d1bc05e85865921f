// Stand-in for Minecraft's Registry: values by identifier
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;

public class Registry<T> {
    private final Map<Identifier, T> entries = new HashMap<>();

    public static <T> T register(Registry<T> registry, Identifier id, T value) {
        // Repeats overwrite here; the game's registry throws on a duplicate key.
        registry.entries.put(id, value);
        return value;
    }

    public T getValue(Identifier id) {
        return entries.get(id);
    }
}
