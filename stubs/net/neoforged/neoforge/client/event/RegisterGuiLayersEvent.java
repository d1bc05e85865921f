// Stand-in for NeoForge's event that adds layers to the HUD, in order
package net.neoforged.neoforge.client.event;

import java.util.List;
import java.util.Map;

import net.minecraft.resources.Identifier;
import net.neoforged.bus.api.Event;
import net.neoforged.neoforge.client.gui.GuiLayer;

public class RegisterGuiLayersEvent extends Event {
    private final List<Map.Entry<Identifier, GuiLayer>> layers;

    public RegisterGuiLayersEvent(List<Map.Entry<Identifier, GuiLayer>> layers) {
        this.layers = layers;
    }

    // Drawn right after the layer named other
    public void registerAbove(Identifier other, Identifier id, GuiLayer layer) {
        int index = layers.stream().map(Map.Entry::getKey).toList().indexOf(other);
        if (index < 0) {
            throw new IllegalArgumentException("No GUI layer " + other);
        }
        layers.add(index + 1, Map.entry(id, layer));
    }
}
