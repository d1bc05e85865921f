// Stand-in for NeoForge's config screen, in text form: a line per entry with its section, label and value
package net.neoforged.neoforge.client.gui;

import java.util.StringJoiner;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.common.ModConfigSpec;

public class ConfigurationScreen extends Screen {
    private final ModContainer mod;

    /**
     * The parent is ignored here, while NeoForge's screen returns to it on closing.
     */
    public ConfigurationScreen(ModContainer mod, Screen parent) {
        this.mod = mod;
    }

    @Override
    public String toString() {
        StringJoiner text = new StringJoiner("\n");
        for (ModConfigSpec spec : mod.configs.values()) {
            for (ModConfigSpec.ConfigValue<?> value : spec.values) {
                String section = String.join(".", value.path.subList(0, value.path.size() - 1));
                String label = Component.translatable(value.translation).getString();
                text.add((section.isEmpty() ? "" : "[" + section + "] ") + label + ": " + value.get());
            }
        }
        return text.toString();
    }
}
