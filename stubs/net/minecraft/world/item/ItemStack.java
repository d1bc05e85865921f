// Stand-in for Minecraft's ItemStack: an item and its components
package net.minecraft.world.item;

import java.util.Map;

import net.minecraft.core.component.DataComponentType;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(new Item("air", Map.of()));

    private final Item item;

    public ItemStack(Item item) {
        this.item = item;
    }

    public Item getItem() {
        return item;
    }

    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<T> type) {
        // Reads only the item's defaults; a game stack can also carry its own changed components.
        return (T) item.components.get(type);
    }
}
