// Stand-in for Minecraft's items: two foods with the game's values
package net.minecraft.world.item;

import java.util.List;
import java.util.Map;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.component.Consumable;
import net.minecraft.world.item.consume_effects.ApplyStatusEffectsConsumeEffect;

public class Items {
    /**
     * The game's FoodProperties also has an always-edible flag, and Consumable an eating time and
     * sound; both are left out here.
     */
    public static final Item BREAD = new Item("bread", Map.of(
            DataComponents.FOOD, new FoodProperties(5, 6.0F),
            DataComponents.CONSUMABLE, new Consumable(List.of())));
    // Hunger for 30 seconds, 80% of the time
    public static final Item ROTTEN_FLESH = new Item("rotten_flesh", Map.of(
            DataComponents.FOOD, new FoodProperties(4, 0.8F),
            DataComponents.CONSUMABLE, new Consumable(List.of(new ApplyStatusEffectsConsumeEffect(
                    List.of(new MobEffectInstance(MobEffects.HUNGER, 600, 0)), 0.8F)))));
}
