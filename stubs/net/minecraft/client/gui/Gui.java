// Stand-in for Minecraft's HUD: its layers in order, the action bar message and the GUI tick count
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.client.DeltaTracker;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.neoforged.neoforge.client.gui.GuiLayer;
import net.neoforged.neoforge.client.gui.VanillaGuiLayers;

public class Gui {
    public int rightHeight;
    public Component overlayMessage;
    private int tickCount;
    public final List<Map.Entry<Identifier, GuiLayer>> layers = new ArrayList<>();

    public Gui() {
        // The vanilla food bar is not drawn here, it only takes its room above the hotbar
        layers.add(Map.entry(VanillaGuiLayers.FOOD_LEVEL, (guiGraphics, deltaTracker) -> rightHeight += 10));
    }

    public void setOverlayMessage(Component message) {
        overlayMessage = message;
    }

    public void tick() {
        tickCount++;
    }

    public int getGuiTicks() {
        return tickCount;
    }

    // Draws one frame: the right column starts above the hotbar
    public void render(GuiGraphics guiGraphics, DeltaTracker deltaTracker) {
        rightHeight = 39;
        for (Map.Entry<Identifier, GuiLayer> layer : layers) {
            layer.getValue().render(guiGraphics, deltaTracker);
        }
    }
}
