// Stand-in for Minecraft's DataComponentType: the key of an item's component
package net.minecraft.core.component;

public class DataComponentType<T> {
}
