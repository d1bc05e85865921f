// Stand-in for Minecraft's Consumable component: what eating the item does
package net.minecraft.world.item.component;

import java.util.List;

import net.minecraft.world.item.consume_effects.ConsumeEffect;

public record Consumable(List<ConsumeEffect> onConsumeEffects) {
}
