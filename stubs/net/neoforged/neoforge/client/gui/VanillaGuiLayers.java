// Stand-in for NeoForge's names of the vanilla HUD layers
package net.neoforged.neoforge.client.gui;

import net.minecraft.resources.Identifier;

public class VanillaGuiLayers {
    /**
     * Only FOOD_LEVEL here; NeoForge names every vanilla HUD layer.
     */
    public static final Identifier FOOD_LEVEL = Identifier.withDefaultNamespace("food_level");
}
