// Stand-in for Minecraft's Item: its name and components
package net.minecraft.world.item;

import java.util.Map;

import net.minecraft.core.component.DataComponentType;

public class Item {
    private final String name;
    final Map<DataComponentType<?>, Object> components;

    public Item(String name, Map<DataComponentType<?>, Object> components) {
        this.name = name;
        this.components = components;
    }

    public ItemStack getDefaultInstance() {
        return new ItemStack(this);
    }

    @Override
    public String toString() {
        return "minecraft:" + name;
    }
}
