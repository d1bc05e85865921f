// Stand-in for Minecraft's GameRenderer: keeps the item shown by an item activation
package net.minecraft.client.renderer;

import net.minecraft.world.item.ItemStack;

public class GameRenderer {
    public ItemStack itemActivationItem;

    /**
     * Kept until replaced; Minecraft's clears it when the animation ends.
     */
    public void displayItemActivation(ItemStack stack) {
        itemActivationItem = stack;
    }
}
