// Stand-in for Minecraft's Player: its food data, messages and sounds
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodData;

public abstract class Player extends LivingEntity {
    private final FoodData foodData = new FoodData();

    public FoodData getFoodData() {
        return foodData;
    }

    public abstract void displayClientMessage(Component message, boolean overlay);

    public abstract void playSound(SoundEvent sound, float volume, float pitch);
}
